/*
 * Shared constants and texts for the game: physics values, game type codes, colors, score titles,
 * file names, menu texts and menu spacing. The codes SPANISH and YACHT also serve as indexes into
 * the two-element arrays nombreTopTen, REGLAS and SAVE_PARTIDA, with 0 for the Spanish files and 1
 * for the Yacht ones. SIN_TIPO is 2, outside their range.
 */
package afo_0.dados.controladores;

import com.badlogic.gdx.graphics.Color;

public class Var {	
	/**** Mundo *****/
	public static final float E = 100f; // 1 metro = E pixeles
	/**
	 * GRAVEDAD and ELASTICIDAD are parallel three-element arrays, one pair per index.
	 */
	public static final float[] GRAVEDAD = {-9.81f, -50f, -500f};
	public static final float[] ELASTICIDAD = {0.4f, 0f, 0f};
	
	public static final int SPANISH = 0;
	public static final int YACHT = 1;
	public static final int SIN_TIPO = 2;
	public static final Color[] colores = {Color.BLACK, Color.BLUE, Color.RED, Color.MAGENTA, Color.GREEN, Color.CYAN, Color.YELLOW, Color.WHITE};
	
	/**
	 * TITULOS_YACHT holds 13 names, indexes 0 to 12, and TITULOS_SPANISH holds 6.
	 */
	public static final String[] TITULOS_YACHT = {"Unos", "Doses", "Treses", "Cuatros", "Cincos", "Seises", "Suma", "Full", "E.corta", "E.larga", "Trio", "Poker", "Repoker"};
	public static final String[] TITULOS_SPANISH = {"Negras", "Rojas", "Sotas", "Damas", "Reyes", "Ases"};
	public static final String FUENTE = "fuentes/LiberationMono-Bold.ttf";
    /**
     * Row 0 of distSpanish and rows 0 and 1 of distYacht are empty; the other distYacht rows mix
     * values 0 to 12 with -1 entries.
     */
    public static final int distSpanish[][] = {{}, {0,1,2,3,4,5},{0,1,2,3,4,5},{0,1,2,3,4,5}};
    public static final int distYacht[][] = {{},{},{0,6,1,7,2,8,3,9,4,10,5,11,-1,12},{0,1,2,3,4,5,6,8,9,7,10,11,-1,12,-1},{0,1,6,7,2,3,8,9,4,5,10,11,-1,-1,12,-1},{0,3,6,8,9,1,4,7,10,11,2,5,-1,-1,12}};
    public static final String[] nombreTopTen = {"spanish_high_scores.save", "yacht_high_scores.save"};
   
    /**
     * These texts are not final, so they can be reassigned at run time.
     */
    public static String TextoVOLVER = "Volver";
    public static String TextoUNDO = "Deshacer";
    public static String TextoRESTART = "Nueva";
    public static String TextoREGLAMENTO = "Reglas";
    public static String TextoMUSICA = "Música";
    public static String TextoSONIDOS = "Sonidos";
    public static String TextoCREDITOS = "Créditos";

    public static String TextoReglamentoYacht = "Reglas Yacht";
    public static String TextoReglamentoSpanish = "Reglas Dados Españoles";
    
    public static String TextoBotonTopTenYacht = "Records Yacht";
    public static String TextoBotonTopTenSpanish = "Records Dados Españoles";
    public static String TextoBotonMenuPrincipalOpciones = "Opciones";
    public static String TextoBotonMenuPrincipalSalir = "Salir";
    public static String TextoBotonIrMenuPrincipal = "Menú principal";
    
    public static String[] REGLAS = {"textos/reglas_spanish.txt", "textos/reglas_yacht.txt"};
    public static String CREDITOS = "textos/creditos.txt";
    public static String[] SAVE_PARTIDA = { "spanish_partida.save", "yacht_partida.save"};
    /**
     * Parallel to numeroCaracteresMaxCampoTopTen: each header's length equals its limit, e.g. the
     * padded name header is 7 spaces, 6 letters and 7 spaces, 20 characters.
     */
    public static String[] campoTopTen = { "       Nombre       ","Puntos","Undo","Camb"};
    public static int[] numeroCaracteresMaxCampoTopTen = {20, 6, 4, 4};
    public static String TITULO = "DADOS";
    
    // Medidas graficas de los menus
    public static float padBotones = 10f;
    public static float espacioEntreElementosMenu = 5f;
    public static float grosorMarcoBoton = 4f;
    public static float padGlobal = 20;
}
