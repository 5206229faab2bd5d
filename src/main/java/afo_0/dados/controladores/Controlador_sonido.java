/*
 * Plays named sound effects and music tracks loaded from internal files, gated by the sound and
 * music flags of the general settings. Both maps are static, so every instance shares the same
 * loaded audio. A name must be loaded before use, because a lookup of an unknown name returns
 * null.
 */
package afo_0.dados.controladores;

import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class Controlador_sonido {
	private static HashMap<String, Sound> sonidos = new HashMap<String, Sound>();
	private static HashMap<String, Music> musicas = new HashMap<String, Music>();
	
	public Juego juego;
	
	public Controlador_sonido(Juego ju) {
		juego = ju;
	}
	
	public void init() {
	}

	public void loadSonido(String path, String name) {
		Sound sonido = Gdx.audio.newSound(Gdx.files.internal(path));
		sonidos.put(name, sonido);
	}
	
	public void loadMusica(String path, String name) {
		Music musica = Gdx.audio.newMusic(Gdx.files.internal(path));
		musicas.put(name, musica);
	}
	
	public void play(String name) {
		if (juego.cg.sonidosOn) sonidos.get(name).play();
	}
	
	public void loop(String name) {
		if (juego.cg.sonidosOn) sonidos.get(name).loop();
	}
	
	/**
	 * Stops every track first, so at most one looping track plays; with music off it only stops.
	 */
	public void playMusica(String name) {
		stopMusica();
		if (juego.cg.musicaOn) {
			musicas.get(name).play();
			musicas.get(name).setLooping(true);
		}
	}

	public void stopMusica() {
		for (Music s : musicas.values()) {
			s.stop();
		}
	}
	
	/**
	 * Unlike play, stopping ignores the settings flags.
	 */
	public void stop(String name) {
		sonidos.get(name).stop();
	}
	
	public void stopSonidos() {
		for (Sound s : sonidos.values()) {
			s.stop();
		}
	}	
	
	public void stopAll() {
		stopMusica();
		stopSonidos();
	}
	
	/**
	 * Frees every sound and track but leaves the maps filled.
	 */
	public void dispose() {
		for (Sound s : sonidos.values()) {
			s.dispose();
		}
		for (Music s : musicas.values()) {
			s.dispose();
		}
		
	}
}
