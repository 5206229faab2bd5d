/*
 * Holds one recorded game step as a type tag plus an int payload and a boolean payload. Each typed
 * constructor fills the two arrays in a fixed layout, and the accessors read them back by
 * position. The last constructor copies arrays of any length under any tag.
 */
package afo_0.datos.entidades;

public class Accion
{
	public String tipo;
	public int[] datos_i;
	public boolean[] datos_b;
	
	public static final String INICIO=		"INICIO";
	public static final String FIN=			"FIN";
	public static final String COLOCAR=		"COLOCAR";
	public static final String TIRADA=		"TIRADA";
	public static final String ASEGURAR=	"ASEGURADOS";
	public static final String INTERCAMBIAR=	"INTERCAMBIAR";
	
	public Accion(){}
	public Accion(String inicioFin)
	{
		// Any argument other than INICIO, including FIN, yields FIN.
		if (inicioFin.equals(INICIO))
			tipo=INICIO;
		else
			tipo=FIN;
		datos_i=new int[0];
		datos_b=new boolean[0];
	}
	public Accion(String colocar,int destino)
	{
		tipo=COLOCAR;
		datos_i=new int[] {destino};
		datos_b=new boolean[0];
	}
	public Accion(String tirada,int[] dados,boolean seDoblo)
	{
		tipo=TIRADA;
		// Only the first five dice are copied, and a shorter array throws.
		datos_i=new int[] {dados[0],dados[1],dados[2],dados[3],dados[4]};
		datos_b=new boolean[] {seDoblo};
	}
	public Accion(String asegurar,boolean[] asegurados)
	{
		tipo=ASEGURAR;
		datos_i=new int[] {};
		datos_b=new boolean[] {asegurados[0],asegurados[1],asegurados[2],asegurados[3],asegurados[4]};
	}
	public Accion(String intercambiar,int origen, int destino)
	{
		tipo=INTERCAMBIAR;
		datos_i=new int[] {origen,destino};
		datos_b=new boolean[0];
	}
	/**
	 * Both arrays are copied element by element, so later changes to the caller's arrays do not
	 * reach this action.
	 */
	public Accion(String t,int[]d_i,boolean[]d_b)
	{
		tipo=t;
		if (d_i.length>0)
		{
			datos_i=new int[d_i.length];
			for (int i=0;i<d_i.length;i++)
				datos_i[i]=d_i[i];
		}
		else
			datos_i=new int[0];
		if (d_b.length>0)
		{
			datos_b=new boolean[d_b.length];
			for (int i=0;i<d_b.length;i++)
				datos_b[i]=d_b[i];
		}
		else
			datos_b=new boolean[0];
	}
	
	public String Tipo()
	{
		return tipo;
	}
	public int[] Datos_int()
	{
		return datos_i;
	}
	public boolean[] Datos_boolean()
	{
		return datos_b;
	}
	public int Origen()
	{
		// For INTERCAMBIAR this is the origin. For COLOCAR, with a single value, Origen and
		// Destino both return the destination. An empty array gives -1.
		return datos_i.length>0 ? datos_i[0] : -1;
	}
	public int Destino()
	{
		// Returns the last int: {3,7} gives 7, and {4} gives 4.
		return datos_i.length-1>=0 ? datos_i[datos_i.length-1] : -1;
	}
	public int[] Dados()
	{
		return datos_i;
	}
	public boolean SeDoblo()
	{
		return (datos_b.length>0 ? datos_b[0] : false);
	}
	public boolean[] Asegurados()
	{
		return datos_b;
	}
}
