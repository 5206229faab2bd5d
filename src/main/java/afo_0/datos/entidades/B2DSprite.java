package afo_0.datos.entidades;

import afo_0.dados.controladores.Animacion;
import afo_0.dados.controladores.Var;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class B2DSprite
{
	protected Body cuerpo;
	protected Animacion animacion;
	protected float ancho;
	protected float alto;
	
	/**
	 * Constructor
	 * @param cuerpo Referencia a Box2D Body
	 */
	public B2DSprite(Body cuerpo)
	{
		this.cuerpo=cuerpo;
		animacion=new Animacion();
	}
	
	/**
	 * Carga la animacion
	 * @param regiones Conjunto de texturas (regiones)
	 * @param delay Tiempo de frame
	 */
	public void setAnimacion(TextureRegion[] regiones,float delay)
	{
		// Width and height come from the first region, so regiones must contain at least one
		// entry.
		animacion.setFrames(regiones,delay);
		ancho=regiones[0].getRegionWidth();
		alto=regiones[0].getRegionHeight();
	}
	/**
	 * Update
	 * @param dt Delta time
	 */
	public void update(float dt)
	{
		animacion.update(dt);
	}
	/**
	 * Dibuja la animacion
	 * @param sb spriteBatch
	 */
	public void render(SpriteBatch sb)
	{
		// Opens and closes the batch itself, so it must not be called while sb is already between
		// begin and end.
		sb.begin();
		// Body position is multiplied by Var.E and shifted by half the frame size, so the frame is
		// centred on the body. Rotation is about the frame centre. The angle goes from radians to
		// degrees, e.g. PI/2 gives 90.
		sb.draw(
			animacion.getFrame(),
			cuerpo.getPosition().x* Var.E - ancho/2,
			cuerpo.getPosition().y* Var.E - alto/2,
			ancho/2,
			alto/2,
			ancho,
			alto,
			1,
			1,
			getCuerpo().getAngle() * MathUtils.radiansToDegrees);
		sb.end();
	}
	/**
	 * Getter del cuerpo Box2D
	 * @return Referencia al cuerpo
	 */
	public Body getCuerpo(){return cuerpo;}
	/**
	 * Getter de la posicion del cuerpo Box2D
	 * @return Vector2 con la posicion
	 */
	public Vector2 getPosicion(){return cuerpo.getPosition();}
	/**
	 * Getter del ancho en pixels de la textura del sprite
	 * @return Ancho
	 */
	public float getAncho(){return ancho;}
	/**
	 * Getter del alto en pixels de la textura del sprite
	 * @return Alto
	 */
	public float getAlto(){return alto;}
	/**
	 * Setter del ancho en pixels de la textura del sprite
	 * @param valor Ancho
	 */
	public void setAncho(float valor){ancho=valor;}
	/**
	 * Setter del alto en pixels de la textura del sprite
	 * @param valor Alto
	 */
	public void setAlto(float valor){alto=valor;}

}
