/*
 * Checks that each generated binding class can inflate its layout under the app theme and returns
 * a root view.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Every layout inflates and binds with the binding class that the code names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The classes are listed from their source folder by a path relative to the working
        // directory, so the test must run from the module folder. If the folder is missing, list
        // returns null and the next assertion fails.
        File dir = new File("src/main/java/br/com/selteren/cpmtracking/bsbop/databinding");
        String[] names = dir.list();
        assertNotNull(names);
        for (String name : names) {
            Class<?> binding = Class.forName("br.com.selteren.cpmtracking.bsbop.databinding."
                    + name.replace(".java", ""));
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getMethod("getRoot").invoke(bound));
        }
    }
}
