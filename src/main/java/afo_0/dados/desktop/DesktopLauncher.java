/*
 * Opens the game in a desktop window. The configuration takes its title and starting size from
 * Juego, then the application runs a new Juego.
 */
package afo_0.dados.desktop;

import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Juego.TITULO);
		config.setWindowedMode(Juego.getvW_inicial(), Juego.getvH_inicial());
		new Lwjgl3Application(new Juego(), config);
	}
}
