/*
 * Registry of textures loaded from internal files under string keys. The map is static and each
 * constructor replaces it with an empty one, so all instances share the last map built.
 */
package afo_0.dados.controladores;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class Contenido {
	
	public static HashMap<String, Texture> texturas;
	
	public Contenido() {
		texturas = new HashMap<String, Texture>();
	}
	
	public void loadTextura(String path, String key) {
		Texture tex = new Texture(Gdx.files.internal(path));
		texturas.put(key, tex);
	}
	
	public Texture getTextura(String key) {
		return texturas.get(key);
	}
	
	/**
	 * Frees the texture but leaves its key mapped; disposeTodasTexturas frees all of them and then
	 * empties the map.
	 */
	public void disposeTextura(String key) {
		Texture tex = texturas.get(key);
		if (tex != null) tex.dispose();
	}
	
	public void disposeTodasTexturas() {
		for (Texture tex : texturas.values()) {
			if (tex != null) tex.dispose();
		}
		texturas.clear();
	}
}
