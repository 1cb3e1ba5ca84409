package br.com.selteren.cpmtracking.bsbop;

public final class R {

    public static final class anim {
        public static final int shake = 2130771999;
        public static final int slide_down = 2130772000;
        public static final int slide_down_2 = 2130772001;
        public static final int slide_down_3 = 2130772002;
        public static final int slide_up = 2130772003;
        public static final int slide_up_3 = 2130772004;
        public static final int zoom_capture_in = 2130772005;
        public static final int zoom_capture_out = 2130772006;
        public static final int zoom_in = 2130772007;
        public static final int zoom_out = 2130772008;

        private anim() {
        }
    }

    public static final class bool {
        public static final int DEBUG = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int adapterItem = 2131034139;
        public static final int adapterItemDanger = 2131034140;
        public static final int adapterItemSuccess = 2131034141;
        public static final int adapterItemWarning = 2131034142;
        public static final int colorAccent = 2131034162;
        public static final int colorBlack = 2131034163;
        public static final int colorBlackAlfa = 2131034164;
        public static final int colorBlackTransparent = 2131034165;
        public static final int colorBoxBtn = 2131034166;
        public static final int colorBoxBtnAccent = 2131034167;
        public static final int colorBoxBtnAccentSecond = 2131034168;
        public static final int colorBoxBtnAlpha = 2131034169;
        public static final int colorBoxBtnAlphaSecond = 2131034170;
        public static final int colorBoxBtnDark = 2131034171;
        public static final int colorBoxBtnDarkSecond = 2131034172;
        public static final int colorBoxBtnSecond = 2131034173;
        public static final int colorBtn = 2131034174;
        public static final int colorBtnAccent = 2131034175;
        public static final int colorBtnAccentSecond = 2131034176;
        public static final int colorBtnAlpha = 2131034177;
        public static final int colorBtnAlphaSecond = 2131034178;
        public static final int colorBtnDark = 2131034179;
        public static final int colorBtnDarkSecond = 2131034180;
        public static final int colorBtnSecond = 2131034181;
        public static final int colorDanger = 2131034182;
        public static final int colorDangerAccent = 2131034183;
        public static final int colorDangerAlpha = 2131034184;
        public static final int colorDangerDark = 2131034185;
        public static final int colorPrimary = 2131034186;
        public static final int colorPrimaryDark = 2131034187;
        public static final int colorPrimaryLight = 2131034188;
        public static final int colorSuccess = 2131034189;
        public static final int colorSuccessAccent = 2131034190;
        public static final int colorSuccessAlpha = 2131034191;
        public static final int colorSuccessDark = 2131034192;
        public static final int colorWarning = 2131034193;
        public static final int colorWarningAccent = 2131034194;
        public static final int colorWarningAlpha = 2131034195;
        public static final int colorWarningDark = 2131034196;
        public static final int colorWhite = 2131034197;
        public static final int dangerDark = 2131034209;
        public static final int dangerDialogLight = 2131034210;
        public static final int dangerLight = 2131034211;
        public static final int editiBackground = 2131034254;
        public static final int editiBorder = 2131034255;
        public static final int editiBorderNotFocus = 2131034256;
        public static final int green = 2131034261;
        public static final int red = 2131034354;
        public static final int textDefault = 2131034369;

        private color() {
        }
    }

    public static final class drawable {
        public static final int box_button_principal = 2131165278;
        public static final int box_button_principal_desativado = 2131165279;
        public static final int box_button_secundario = 2131165280;
        public static final int button_danger = 2131165289;
        public static final int button_default = 2131165290;
        public static final int button_success = 2131165291;
        public static final int button_warning = 2131165292;
        public static final int edittext_gray = 2131165318;
        public static final int edittext_gray_search = 2131165319;
        public static final int flash_button_click = 2131165320;
        public static final int ic_arrow_action = 2131165323;
        public static final int ic_arrow_right = 2131165324;
        public static final int ic_capture = 2131165325;
        public static final int ic_check = 2131165326;
        public static final int ic_checklist = 2131165327;
        public static final int ic_close = 2131165328;
        public static final int ic_fechat_gps = 2131165329;
        public static final int ic_flash_off = 2131165330;
        public static final int ic_flash_on = 2131165331;
        public static final int ic_launcher_background = 2131165332;
        public static final int ic_menu = 2131165333;
        public static final int ic_reiniciar = 2131165338;
        public static final int ic_search = 2131165339;
        public static final int ic_settings = 2131165340;
        public static final int ic_sol_aberta = 2131165341;
        public static final int ic_timer = 2131165342;
        public static final int ic_tira_foto = 2131165343;
        public static final int ic_top_bar_gps = 2131165344;
        public static final int ic_warning = 2131165345;
        public static final int logo_cpm = 2131165346;
        public static final int logo_mp = 2131165347;
        public static final int text_box_principal = 2131165378;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionConfiguracao = 2131230768;
        public static final int actionConfirmar = 2131230769;
        public static final int actionExcluir = 2131230770;
        public static final int actionLeituraManual = 2131230771;
        public static final int actionLimpar = 2131230772;
        public static final int actionMapa = 2131230773;
        public static final int actionMarcacao = 2131230774;
        public static final int actionObjetosEntrega = 2131230775;
        public static final int actionOcorrencia = 2131230776;
        public static final int actionRecusarSolicitacao = 2131230777;
        public static final int actionRelatorios = 2131230778;
        public static final int actionSincronizar = 2131230779;
        public static final int actionSolPendentes = 2131230780;
        public static final int actionSyncPendente = 2131230781;
        public static final int actionVersaoApp = 2131230782;
        public static final int barcode_scanner = 2131230817;
        public static final int boxFormResp = 2131230825;
        public static final int boxFoto = 2131230826;
        public static final int boxImagens = 2131230827;
        public static final int boxInfo = 2131230828;
        public static final int boxInfoSol = 2131230829;
        public static final int boxKeyFb = 2131230830;
        public static final int boxLoadDownload = 2131230831;
        public static final int boxLoading = 2131230832;
        public static final int boxMensagemButton = 2131230833;
        public static final int boxNotificacao = 2131230834;
        public static final int boxNovaVersao = 2131230835;
        public static final int btnAssinar = 2131230836;
        public static final int btnAtualizar = 2131230837;
        public static final int btnCadastrar = 2131230838;
        public static final int btnDescartar = 2131230839;
        public static final int btnEnviar = 2131230840;
        public static final int btnExcluirAssinatura = 2131230841;
        public static final int btnExcluirFoto = 2131230842;
        public static final int btnFecharGps = 2131230843;
        public static final int btnFim = 2131230844;
        public static final int btnFimIntevalo = 2131230845;
        public static final int btnFinalizar = 2131230846;
        public static final int btnFinalizarColeta = 2131230847;
        public static final int btnFinalizarEntrega = 2131230848;
        public static final int btnFoto = 2131230849;
        public static final int btnIni = 2131230850;
        public static final int btnIniIntevalo = 2131230851;
        public static final int btnIniciarAtendimento = 2131230852;
        public static final int btnInicioTrabalho = 2131230853;
        public static final int btnLeitura = 2131230854;
        public static final int btnLogin = 2131230855;
        public static final int btnOk = 2131230856;
        public static final int btnRecusar = 2131230857;
        public static final int btnSalvar = 2131230858;
        public static final int btn_aceitar = 2131230859;
        public static final int btn_excluir = 2131230860;
        public static final int btn_reiniciar = 2131230861;
        public static final int buttonDownload = 2131230862;
        public static final int button_capture = 2131230864;
        public static final int button_flash = 2131230865;
        public static final int checkSol = 2131230874;
        public static final int constraintInfoSol = 2131230888;
        public static final int constraintLayout = 2131230889;
        public static final int countItens = 2131230895;
        public static final int editNome = 2131230928;
        public static final int editNumCel = 2131230929;
        public static final int editNumObjeto = 2131230930;
        public static final int editObs = 2131230931;
        public static final int editOdometro = 2131230932;
        public static final int editRg = 2131230933;
        public static final int editSenha = 2131230934;
        public static final int edit_pesquisa_solicitacao = 2131230935;
        public static final int etiqueta = 2131230940;
        public static final int guideline = 2131230964;
        public static final int guideline2 = 2131230965;
        public static final int ic_capture = 2131230970;
        public static final int ic_flash = 2131230971;
        public static final int iconeLoading = 2131230975;
        public static final int imgAssinatura = 2131230980;
        public static final int imgFoto = 2131230981;
        public static final int imgLogo = 2131230982;
        public static final int imgNotificacao = 2131230983;
        public static final int imgPreview = 2131230984;
        public static final int imgViewMenu = 2131230985;
        public static final int incBarCount = 2131230986;
        public static final int includeConfigNotificacao = 2131230987;
        public static final int includeKeyFb = 2131230988;
        public static final int infoNotificao = 2131230990;
        public static final int infoQtdSols = 2131230991;
        public static final int infoSemSol = 2131230992;
        public static final int ivBitmap = 2131231000;
        public static final int iv_sol_aberta = 2131231001;
        public static final int layoutPai = 2131231007;
        public static final int layoutResumo = 2131231008;
        public static final int layout_aceitar_rejeitar_buttons = 2131231009;
        public static final int layout_tirar_foto = 2131231010;
        public static final int lineDivisao = 2131231015;
        public static final int linearButtons = 2131231017;
        public static final int linha = 2131231018;
        public static final int listaObjetos = 2131231021;
        public static final int listaPontos = 2131231022;
        public static final int listaSolicitacoes = 2131231023;
        public static final int mainLayout = 2131231024;
        public static final int scroll = 2131231099;
        public static final int scrollLogin = 2131231102;
        public static final int scrollRotinaTrabalho = 2131231103;
        public static final int signature_pad = 2131231122;
        public static final int spinnerOcorrencia = 2131231132;
        public static final int temperatura = 2131231165;
        public static final int texNf = 2131231170;
        public static final int textAction = 2131231173;
        public static final int textAssinatura = 2131231174;
        public static final int textChegada = 2131231175;
        public static final int textCliente = 2131231176;
        public static final int textCodBarras = 2131231177;
        public static final int textCodigoBarras = 2131231178;
        public static final int textData = 2131231179;
        public static final int textDescricao = 2131231180;
        public static final int textDestino = 2131231181;
        public static final int textEndereco = 2131231183;
        public static final int textEntregador = 2131231184;
        public static final int textFotosPendentes = 2131231185;
        public static final int textHorario = 2131231186;
        public static final int textImagensPendentes = 2131231187;
        public static final int textInfo = 2131231188;
        public static final int textInfoOSEntregador = 2131231189;
        public static final int textJornadaTrabalho = 2131231190;
        public static final int textKeyFb = 2131231191;
        public static final int textKeyFbTitulo = 2131231192;
        public static final int textLine = 2131231193;
        public static final int textLogradouro = 2131231194;
        public static final int textMarcacaoInfo = 2131231195;
        public static final int textMensagem = 2131231196;
        public static final int textModalidade = 2131231197;
        public static final int textNf = 2131231198;
        public static final int textNotaFiscal = 2131231199;
        public static final int textNotificacaoSync = 2131231200;
        public static final int textNumCel = 2131231201;
        public static final int textOCorrencia = 2131231202;
        public static final int textObs = 2131231203;
        public static final int textObservacao = 2131231204;
        public static final int textOcorrencia = 2131231205;
        public static final int textOdoInicial = 2131231206;
        public static final int textOdometro = 2131231207;
        public static final int textOperacao = 2131231208;
        public static final int textQtdeAssinatura = 2131231209;
        public static final int textQtdeFotoPonto = 2131231210;
        public static final int textQtdeRealizados = 2131231211;
        public static final int textQtdeVolumes = 2131231212;
        public static final int textRealizados = 2131231213;
        public static final int textRodape = 2131231214;
        public static final int textTemperaruta = 2131231218;
        public static final int textTitQtdeVolumes = 2131231219;
        public static final int textTitulo = 2131231220;
        public static final int textVersao = 2131231221;
        public static final int textView = 2131231222;
        public static final int textView4 = 2131231223;
        public static final int textViewSenha = 2131231224;
        public static final int textureView = 2131231233;
        public static final int tituloAssinatura = 2131231238;
        public static final int tituloFoto = 2131231239;
        public static final int tituloNotificacao = 2131231240;
        public static final int toolbar = 2131231242;
        public static final int toolbarInclude = 2131231243;
        public static final int txt_title = 2131231255;
        public static final int webview = 2131231264;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_assinatura = 2131427356;
        public static final int activity_atualizar_app = 2131427357;
        public static final int activity_barcode_scanner = 2131427358;
        public static final int activity_camera = 2131427359;
        public static final int activity_coleta_itens = 2131427360;
        public static final int activity_configuracoes = 2131427361;
        public static final int activity_download = 2131427362;
        public static final int activity_entrega_itens = 2131427363;
        public static final int activity_finalizar_solicitacao = 2131427364;
        public static final int activity_formulario_usuario = 2131427365;
        public static final int activity_index_solicitacao = 2131427366;
        public static final int activity_inserir_ocorrencia = 2131427367;
        public static final int activity_lista_solicitacoes = 2131427368;
        public static final int activity_lista_solicitacoes_pendentes = 2131427369;
        public static final int activity_login = 2131427370;
        public static final int activity_main = 2131427371;
        public static final int activity_marcacao = 2131427372;
        public static final int activity_ocorrencia_item_solicitacao = 2131427373;
        public static final int activity_photo_preview = 2131427374;
        public static final int activity_recusar_solicitacoes = 2131427375;
        public static final int activity_relatorios_web_view = 2131427376;
        public static final int adapter_coleta = 2131427377;
        public static final int adapter_entrega = 2131427378;
        public static final int adapter_entrega_item = 2131427379;
        public static final int adapter_ocorrencia = 2131427380;
        public static final int adapter_recusar_solicitacao = 2131427381;
        public static final int adapter_solicitacao = 2131427382;
        public static final int adapter_solicitacao_index = 2131427383;
        public static final int adapter_solicitacao_pendente = 2131427384;
        public static final int dialog_form_etiqueta = 2131427401;
        public static final int dialog_form_odometro = 2131427402;
        public static final int dialog_leitura_manual = 2131427403;
        public static final int dialog_rej_atendimento_layout = 2131427404;
        public static final int include_bar_count = 2131427405;
        public static final int include_config_notificacao = 2131427406;
        public static final int include_firebase_key = 2131427407;
        public static final int include_info_celular = 2131427408;
        public static final int include_info_solicitacao = 2131427409;
        public static final int include_mensagem_button = 2131427410;
        public static final int include_toolbar = 2131427411;

        private layout() {
        }
    }

    public static final class menu {
        public static final int assinatura = 2131492864;
        public static final int coleta = 2131492865;
        public static final int coleta_context = 2131492866;
        public static final int coleta_itens = 2131492867;
        public static final int coleta_itens_context = 2131492868;
        public static final int entrega = 2131492869;
        public static final int entrega_context = 2131492870;
        public static final int entrega_itens = 2131492871;
        public static final int entrega_itens_context = 2131492872;
        public static final int lista_movimentacoes = 2131492875;
        public static final int lista_solicitacoes = 2131492876;
        public static final int lista_solicitacoes_context = 2131492877;
        public static final int lista_solicitacoes_index_context = 2131492878;
        public static final int login = 2131492879;
        public static final int solicitacoes_pendentes = 2131492880;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int SHAREDPREF_SETTINGS = 2131755008;
        public static final int app_name = 2131755036;
        public static final int btnCadastrar = 2131755040;
        public static final int chaveApp = 2131755044;
        public static final int dataApp = 2131755065;
        public static final int downloading = 2131755067;
        public static final int gcm_defaultSenderId = 2131755073;
        public static final int google_api_key = 2131755074;
        public static final int google_app_id = 2131755075;
        public static final int google_crash_reporting_api_key = 2131755076;
        public static final int google_storage_bucket = 2131755077;
        public static final int idNotificacaoAssinatura = 2131755080;
        public static final int idNotificacaoAssinaturaAvulso = 2131755081;
        public static final int idNotificacaoFotoPonto = 2131755082;
        public static final int idNotificacaoFotoPontoAvulso = 2131755083;
        public static final int idNotificacaoGPS = 2131755084;
        public static final int idNotificacaoMovimentacao = 2131755085;
        public static final int label_permission_description = 2131755087;
        public static final int label_permission_title = 2131755088;
        public static final int launch_activity = 2131755089;
        public static final int location_updated = 2131755099;
        public static final int ok = 2131755137;
        public static final int pathMobile = 2131755139;
        public static final int pathWebView = 2131755140;
        public static final int permission_denied_explanation = 2131755145;
        public static final int permission_rationale = 2131755146;
        public static final int projectPackage = 2131755147;
        public static final int project_id = 2131755148;
        public static final int remove_location_updates = 2131755149;
        public static final int request_location_updates = 2131755150;
        public static final int settings = 2131755152;
        public static final int storage_access_required = 2131755154;
        public static final int storage_permission_denied = 2131755155;
        public static final int strAddAjudante = 2131755156;
        public static final int strCarregarRota = 2131755157;
        public static final int strNomeMotorista = 2131755158;
        public static final int strNomeRota = 2131755159;
        public static final int strNumCel = 2131755160;
        public static final int strOdometro = 2131755161;
        public static final int strSenha = 2131755162;
        public static final int title_activity_busca_sol_urgente = 2131755163;
        public static final int title_file_download = 2131755164;
        public static final int titulo_bairro = 2131755165;
        public static final int titulo_chegada = 2131755166;
        public static final int titulo_cidade = 2131755167;
        public static final int titulo_cliente = 2131755168;
        public static final int titulo_destino = 2131755169;
        public static final int titulo_endereco = 2131755170;
        public static final int titulo_nf = 2131755171;
        public static final int titulo_obs = 2131755172;
        public static final int titulo_tot_sols = 2131755173;
        public static final int urlCpmTracking = 2131755174;
        public static final int urlDominio = 2131755175;
        public static final int versaoApp = 2131755176;
        public static final int versaoAtual = 2131755177;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820552;
        public static final int AppTheme_PopupOverlay = 2131820553;
        public static final int CustomAlertDialogTheme = 2131820773;
        public static final int ToolbarIconsColor = 2131821056;
        public static final int ToolbarTheme = 2131821057;
        public static final int boxBtnPrincipal = 2131821241;
        public static final int boxBtnSecundario = 2131821242;
        public static final int btnDanger = 2131821243;
        public static final int btnPrincipal = 2131821244;
        public static final int btnSuccess = 2131821245;
        public static final int btnWarning = 2131821246;
        public static final int editText = 2131821247;
        public static final int editTextSearch = 2131821248;
        public static final int textBoxMini = 2131821249;
        public static final int textBoxPrincipal = 2131821250;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_provider_paths = 2131951616;
        public static final int network_security_config = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
