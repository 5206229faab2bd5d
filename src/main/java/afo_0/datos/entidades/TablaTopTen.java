/*
 * Builds a scene2d table showing the ten top-ten records for the expected game type. The
 * constructor first loads that list into the game. creaTabla then lays out a title row, a row of
 * four header cells sized by digit width, and ten data rows. Rows with score 0 show blanks, and
 * the most recently inserted row is highlighted in yellow.
 */
package afo_0.datos.entidades;

import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class TablaTopTen
{
	private Controlador_estados ce;
	private Juego juego;
	
	private Table tabla;
	private Label lTitulo;
	private Container<?> cTitulo;
	private Label lCabecera[];
	private Container<?> cCabecera[];
	private Label lDatos[][];
	private Container<?> cDatos[][];
	
	public TablaTopTen(Controlador_estados ce)
	{
		this.ce=ce;
		juego=this.ce.getJuego();
		// Must run before creaTabla, which reads juego.topTen.
		juego.cargaTopTen(juego.tipoJuegoEsperado);
		creaTabla();
	}
	private void creaTabla()
	{
		tabla=new Table(juego.skin);
		// Label
		String titu;
		// Var.SPANISH uses the Spanish title; every other type uses the Yacht title.
		if (juego.tipoJuegoEsperado==Var.SPANISH)
			titu=Var.TextoBotonTopTenSpanish;
		else
			titu=Var.TextoBotonTopTenYacht;
		lTitulo=new Label(titu,juego.skin);
		lTitulo.setColor(Color.WHITE);
		lTitulo.setWidth(502);
		// Container
		cTitulo=new Container<>(lTitulo);
		cTitulo.background(juego.skin.getDrawable("default-rect"));
		cTitulo.setColor(Color.BLACK);
		tabla.add(cTitulo).colspan(4).fill();
		
		// Labels Cabeceras
		lCabecera=new Label[4];
		// Container Cabeceras
		cCabecera=new Container[4];
		// Calculo la anchura de una letra
		GlyphLayout layout = new GlyphLayout();
		// The width of "1" in the default font is the per-character unit. Each header column's
		// preferred width is that unit times the column's entry in
		// Var.numeroCaracteresMaxCampoTopTen, so 10 characters at 12 px give 120 px.
		layout.setText(juego.skin.getFont("default-font"),"1");
		float anchoLetra = layout.width;
		// Lo pongo
		tabla.row();
		for (int x=0;x<4;x++)
		{
			lCabecera[x]=new Label(Var.campoTopTen[x],juego.skin);
			cCabecera[x]=new Container<>(lCabecera[x]);
			cCabecera[x].background(juego.skin.getDrawable("default-rect-down"));
			tabla.add(cCabecera[x]).fill().prefWidth(anchoLetra*Var.numeroCaracteresMaxCampoTopTen[x]);
		}
		
		// Labels Datos
		lDatos=new Label[10][4];
		// Container Datos
		cDatos=new Container[10][4];
		// Los pongo
		for (int y=0;y<10;y++)
		{
			tabla.row();
			// Meto los datos en las label
			String t;
			t=juego.topTen.tabla[y].nombre;
			if (t.equals(""))
				t=" ";
			lDatos[y][0]= new Label( t													,juego.skin);
			lDatos[y][1]= new Label(Integer.valueOf(juego.topTen.tabla[y].score).toString()		,juego.skin);
			lDatos[y][2]= new Label(Integer.valueOf(juego.topTen.tabla[y].undos).toString()		,juego.skin);
			lDatos[y][3]= new Label(Integer.valueOf(juego.topTen.tabla[y].intercambios).toString()	,juego.skin);
			// A score of 0 marks an unused slot, since TopTen starts with default Records, so all
			// four cells are blanked.
			if (juego.topTen.tabla[y].score==0)
				for (int x=0;x<4;x++)
					lDatos[y][x].setText(" ");
			// Pongo el color a las label
			for (int x=0;x<4;x++)
			{
				lDatos[y][x].setColor(.15f,.15f,.15f,1);
				cDatos[y][x]=new Container<>(lDatos[y][x]);
				// The name column is left-aligned and the numeric columns are right-aligned.
				if (x==0)
					cDatos[y][x].align(Align.left);
				else
					cDatos[y][x].align(Align.right);
				cDatos[y][x].background(juego.skin.getDrawable("default-rect"));
				// Even rows get light grey, giving alternating stripes. The yellow set below
				// overrides this for ultimaInsercion, which stays -1 until an insertion, so until
				// then no row is highlighted.
				if (y%2!=1)
					cDatos[y][x].setColor(.75f,.75f,.75f,1);
				if (juego.topTen.ultimaInsercion==y)
					cDatos[y][x].setColor(Color.YELLOW);
				tabla.add(cDatos[y][x]).fill();
			}
		}
	}
	public Table getTabla()
	{
		return tabla;
	}
	public void dispose()
	{
	}
}
