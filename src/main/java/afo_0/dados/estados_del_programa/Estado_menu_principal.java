/*
 * Drives the main menu screen. A zero-gravity Box2D world receives a new die body at the left or
 * right edge about every tenth of a second. Each update destroys dice that have left the screen,
 * steps the world and forwards input to the shared menu controller, which the constructor switches
 * to the main menu. draw renders each die and then a title whose letters pulse in size and bob up
 * and down. Resizing and disposing both destroy every remaining body; dispose also releases the
 * world.
 */
package afo_0.dados.estados_del_programa;

import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;
import afo_0.datos.entidades.Dado;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class  Estado_menu_principal extends Estado_base{
	/**
	 * Animation phase that grows by 13 units per second and feeds the sine waves for letter scale
	 * and height.
	 */
	private float contador=0;
	private float tiempoUltimoDado=0;
	private float escala=1;
	private float multEscala=0.5f;
	private World mundo;
	private Box2DDebugRenderer dr;
	protected OrthographicCamera camaraE;
	private Array <Dado> dados;

	public Estado_menu_principal(Controlador_estados ce) {
		super(ce);	
		cm.setMenu(cm.MENU_PRINCIPAL);
		mundo= new World(new Vector2(0,0), true);
		dr = new Box2DDebugRenderer();
		camaraE = new OrthographicCamera();
		// The physics camera uses Var.E pixels per world unit; every body position and size below is
		// divided by Var.E to match.
		camaraE.setToOrtho(false, W / Var.E, H / Var.E);
		dados=new Array<Dado>();
	}

	@Override
	public void init() {}
	
	@Override
	public void playMusica() {
		cs.playMusica("menu");		
	}

	@Override
	public void update(float dt) {
		contador+=13*dt;
		for(Dado f:dados){
			// A die is destroyed once its centre is more than 0.4 world units below or left of the
			// origin, or more than 40 pixels (converted with Var.E) beyond the top or right edge.
			if(f.getCuerpo().getPosition().y<-0.4f||f.getCuerpo().getPosition().x<-0.4f||
					f.getCuerpo().getPosition().y>(H+40)/Var.E||f.getCuerpo().getPosition().x>(W+40)/Var.E){
				mundo.destroyBody(f.getCuerpo());
				dados.removeValue(f,true);
			}
		}
		tiempoUltimoDado+=dt;
		// A spawn fires once more than 0.1 s has accumulated; the counter is reset to zero and the
		// excess is dropped, so a long frame still produces one die.
		if (tiempoUltimoDado>0.1f){
			tiempoUltimoDado=0;
			creaDado();
		}			
		mundo.step(dt, 8, 3);
		cm.handlerInput();
	}

	@Override
	public void draw() {
		camaraE.update();
		for(Dado f:dados){f.render(sb);}  
		pintaTitulo();
	}

	/**
	 * Two passes over the title. The first measures each letter at the scale it will be drawn at
	 * and sums the widths. The second draws a black shadow 2 px right and then the white letter,
	 * each letter offset vertically by a sine of contador plus its index.
	 */
	private void pintaTitulo() {
		sb.begin();
		float oldscale=escala;
		float x=0;
		GlyphLayout layout= new GlyphLayout();
		for (int i=0;i<Var.TITULO.length();i++){
			// sin/2 lies in [-0.5, 0.5], so with multEscala 0.5 the scale ranges from 0.75 to
			// 1.25.
			escala=(2+MathUtils.sin((i*3.14f+contador)*0.3f)/2)*multEscala;
			juego.fuenteTitulo.getData().setScale(escala);
			String l=Character.toString(Var.TITULO.charAt(i));			
			layout.setText(juego.fuenteTitulo,l);
			x+=layout.width;
		}
		escala=oldscale;
		// Turns the measured width into a left margin; for example, W 800 and a 500-wide title
		// give x = 150.
		x=(W-x)/2;
		for (int i=0;i<Var.TITULO.length();i++){
			// Uses the same formula as the measuring pass, so the drawn widths add up to the width
			// that was centred.
			escala=(2+MathUtils.sin((i*3.14f+contador)*0.3f)/2)*multEscala;
			juego.fuenteTitulo.getData().setScale(escala);
			String l=Character.toString(Var.TITULO.charAt(i));
			juego.fuenteTitulo.setColor(Color.BLACK);
			juego.fuenteTitulo.draw(sb,l,2+x,H-20+5*MathUtils.sin(contador+i-0.5f)+2);
			juego.fuenteTitulo.setColor(Color.WHITE);
			juego.fuenteTitulo.draw(sb,l,x,H-20+5*MathUtils.sin(contador+i));
			layout.setText(juego.fuenteTitulo,l);
			x+=layout.width;	
		}		
		sb.end();
	}
	
	private void creaDado() {
		// lado 0 spawns at x = 0 with angle 0, so the die moves right at 5 units/s; lado 1 spawns
		// at x = W/Var.E with angle PI, so it moves left. Height is a random pixel value from 0 to
		// H.
		int lado=MathUtils.random(0,1);
		int nivel=MathUtils.random(0,H);
		float velocidad=5;
		// Half-extent in pixels: setAsBox takes half widths, so the box is 50 px across, matching
		// the 2*size passed to setAlto and setAncho.
		float size=25;
		float ang=0;
				
		if(lado==1){
			ang=MathUtils.PI-ang;
		}
		BodyDef db= new BodyDef();
		db.position.set(W*lado/Var.E,nivel/Var.E);
		db.type = BodyDef.BodyType.DynamicBody;	
		db.linearVelocity.set(new Vector2(MathUtils.cos(ang)*velocidad,MathUtils.sin(ang)*velocidad));
		Body cuerpo=this.mundo.createBody(db);
		PolygonShape forma= new PolygonShape();
		forma.setAsBox(size/Var.E, size/Var.E);
		cuerpo.setAngularVelocity(MathUtils.random(-2f,2f));
		FixtureDef fd = new FixtureDef();
		fd.shape = forma;		
		fd.friction = 0.3f;				
		// Restitution 1 makes collisions between dice fully elastic.
		fd.restitution = 1f;
		fd.density=1;				
		cuerpo.createFixture(fd);
		// The fixture keeps its own copy of the shape, so the shape can be disposed right away.
		forma.dispose();
		Dado dado=new Dado(cuerpo,MathUtils.random(1,6), lado==0);
		dado.setAlto(2f*size);
		dado.setAncho(2f*size);
		dados.add(dado);
	}

	@Override
	public void handlerInput() {
	}

	@Override
	public void resize() {		
		W=Juego.getAnchoEscena();
		H=Juego.getAltoEscena();      
		camaraE.setToOrtho(false, W / Var.E, H / Var.E);
		// Recorrido inverso para poder eliminar todos los dados
		for(int i=dados.size-1;i>=0;i--){
			Dado f=dados.get(i);
			mundo.destroyBody(f.getCuerpo());
			dados.removeIndex(i);
		}		
	}

	@Override
	public void dispose() {
		for(int i=dados.size-1;i>=0;i--){
			Dado f=dados.get(i);
			mundo.destroyBody(f.getCuerpo());
			dados.removeIndex(i);
		}		
		// The world is disposed only after all its bodies have been destroyed through the dice
		// list.
		mundo.dispose();
		dr.dispose();
	}
}
