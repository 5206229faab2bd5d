/*
 * Frame-by-frame animation over an array of texture regions, driven by elapsed time. update adds
 * dt to a running total and calls step once for each whole delay period in it, so a long frame can
 * advance several frames at once, and getFrame returns the current region. In random mode step
 * only sometimes jumps to a random frame instead of advancing in order. In both modes
 * vecesCompletada counts finished cycles.
 */
package afo_0.dados.controladores;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class Animacion {

	public TextureRegion[] frames;
	private float delay;
	private float tiempo;
	private boolean azar = false;
	private int framesPasados = 0;
	private boolean animado = true;
	
	protected int frameActual;
	protected int vecesCompletada;
	
	public Animacion() {
		
	}
	
	public Animacion(TextureRegion[] frames, float delay) {
		setFrames(frames, delay);
	}
	
	/**
	 * Defaults to a delay of 1/12 second, twelve frames per second.
	 */
	public Animacion(TextureRegion[] frames) {
		this(frames, 1f / 12f);
	}
	
	public void setFrames(TextureRegion[] frames, float delay) {
		this.frames = frames;
		this.delay = delay;
		tiempo = 0;
		frameActual = 0;
		vecesCompletada = 0;
	}
	
	public void update(float dt) {
		// A zero or negative delay would make the loop below never end, so it returns early; e.g.
		// dt 0.2 with delay 0.0833 runs two steps and keeps 0.0333 for the next call.
		if (delay <= 0 || !animado) return;
		tiempo += dt;
		while (tiempo >= delay) {
			step();
			tiempo -= delay;
		}
	}
	
	private void step() {
		if (!animado) return;
		if (azar) {
			// MathUtils.random(0, 25) is inclusive, so only about 1 step in 26 changes frame; a
			// cycle counts once frames.length random jumps have happened.
			if (MathUtils.random(0, 25) != 0) return;
			frameActual = MathUtils.random(0, frames.length - 1);
			framesPasados++;
			if (framesPasados == frames.length)	{
				framesPasados = 0;
				vecesCompletada++;
			}
		}
		else {
			frameActual++;
			if (frameActual == frames.length) {
				frameActual = 0;
				vecesCompletada++;
			}
		}
	}
	
	public TextureRegion getFrame() {
		return frames[frameActual];
	}
	
	public int getVecesCompletada() {
		return vecesCompletada;
	}
	
	public void setAzar(boolean azar) {
		this.azar = azar;
	}
	public boolean getAzar() {
		return azar;
	}
	
	public void setAnimado(boolean animado) {
		this.animado = animado;
	}
	public boolean getAnimado() {
		return animado;
	}
}
