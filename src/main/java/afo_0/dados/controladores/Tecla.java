/*
 * Key codes for game input: SPACE as the main button, DEL, F1, MENU and BACK, and keys 1 to 5 in
 * ASEGURA, where index i holds key i+1.
 */
package afo_0.dados.controladores;

import com.badlogic.gdx.Input.Keys;

public class Tecla {
	public static final int BOTON = Keys.SPACE;
	public static final int[] ASEGURA = {Keys.NUM_1, Keys.NUM_2, Keys.NUM_3, Keys.NUM_4, Keys.NUM_5};
	public static final int UNDO_0 = Keys.DEL;
	public static final int MENU_0 = Keys.F1;
	public static final int MENU_1 = Keys.MENU;
	public static final int ATRAS = Keys.BACK;
}
