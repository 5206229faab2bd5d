package afo_0.datos.entidades;

import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

public class Dado extends B2DSprite
{
	/**
	 * Constructor
	 * @param cuerpo Referencia al cuerpo Box2D del dado
	 * @param valor Valor del dado
	 * @param poker En caso de ser poker (para saber si poner c o p delante de las texturas)
	 */
	public Dado(Body cuerpo,int valor,boolean poker)
	{
		super(cuerpo);
		// Creo las Texturas de La animacion del dado
		String d="c";
		if (poker)
			d="p";
		// The prefix is "p" for poker and "c" otherwise, followed by the die value.
		Texture tex=Juego.recursos.getTextura(d+valor);
		// Only the first row of 128x128 cells becomes frames, so the texture must be at least 128
		// pixels in each direction.
		TextureRegion[] sprites=TextureRegion.split(tex,128,128)[0];
		// Pongo la animaciones
		setAnimacion(sprites,1/6f);
		animacion.setAnimado(false);
	}

}
