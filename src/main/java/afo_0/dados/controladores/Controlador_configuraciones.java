/*
 * Loads and saves the match and general settings of Juego as JSON files in local storage. On load,
 * a missing file gets default values written into the existing Juego object and saved at once.
 * Otherwise the field juego.cp or juego.cg is replaced by a new object parsed from the file. Every
 * failure prints the stack trace and exits the application.
 */
package afo_0.dados.controladores;

import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

public class Controlador_configuraciones {
	private Juego juego;
	private String cpf = "conf_partida.sav";
	private String cgf = "conf_general.sav";

	public Controlador_configuraciones(Juego juego) {
		this.juego = juego;
	}

	public void init() {		
		loadConfPartida();
		loadConfGeneral();
	}
	
	public void loadConfPartida() {
		try{
			if (!existeArchivo(cpf)) {
				juego.cp.colorP1Rojo = true;
				juego.cp.modoNormal = true;
				juego.cp.tipoP1Humano = true;
				juego.cp.tipoP2Humano = false;
				saveConfPartida();
	        }
			else {
				FileHandle f = Gdx.files.local(cpf);
				Json json = new Json();
				// getClass() needs juego.cp to be non-null already; code still holding the old
				// object keeps the old values.
				juego.cp = json.fromJson(juego.cp.getClass(), f);
	        }
		}catch (Exception e) {
			e.printStackTrace();
			Gdx.app.exit();
		}
	}
	
	public void saveConfPartida() {
		try{
			Json json = new Json();
			json.setOutputType(JsonWriter.OutputType.json);
			// Writing without prototypes puts every field in the file, even ones equal to their
			// default.
			json.setUsePrototypes(false);
			FileHandle f = Gdx.files.local(cpf);
			// false overwrites the file instead of appending to it.
			f.writeString(json.prettyPrint(juego.cp), false);
		}
		catch (Exception e) {
			e.printStackTrace();
			Gdx.app.exit();
		}
	}

	public void loadConfGeneral() {
		try{			
			// velocidad gets no default here, so it is saved with whatever value the object
			// already holds.
			if (!existeArchivo(cgf)) {
				juego.cg.musicaOn = true;
				juego.cg.sonidosOn = true;
				juego.cg.rayosOn = true;
				saveConfGeneral();
			}
	        else {
	        	FileHandle f = Gdx.files.local(cgf);
	        	Json json = new Json();
	        	juego.cg = json.fromJson(juego.cg.getClass(), f);
	        }
		}catch (Exception e) {
			e.printStackTrace();
			Gdx.app.exit();
		}
	}
	
	public void saveConfGeneral() {
		try{
			Json json = new Json();
			json.setOutputType(JsonWriter.OutputType.json);
			json.setUsePrototypes(false);
			FileHandle f = Gdx.files.local(cgf);
			f.writeString(json.prettyPrint(juego.cg), false);
		}
		catch (Exception e) {
			e.printStackTrace();
			Gdx.app.exit();
		}
	}

	private boolean existeArchivo(String nombre) {
		FileHandle f = Gdx.files.local(nombre);
		return f.exists();
	}
}
