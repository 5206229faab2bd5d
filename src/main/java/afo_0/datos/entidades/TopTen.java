package afo_0.datos.entidades;

public class TopTen
{
	public Record[] tabla;
	private int ultimoRecordInsertado;
	public String ultimoNombre;
	public int ultimaInsercion;
	
	public TopTen()
	{
		tabla=new Record[10];
		ultimoRecordInsertado=-1;
		ultimoNombre="";
		ultimaInsercion=-1;
		for (int i=0;i<10;i++)
			tabla[i]=new Record();
	}
	/**
	 * 
	 * @param score Puntuacion
	 * @param undos Numero de undos
	 * @param intercambios Numero de intercambios
	 * @return Si ha metido la entrada o no estaba en el top ten
	 */
	public boolean nuevoScore(int score,int undos,int intercambios)
	{
		int numero=-1;
		// Busco desde 0 (top) hasta el final del top ten
		for (int i=0;i<10;i++)
		{
			// A slot is taken by a strictly higher score. On equal scores it is taken only with a
			// strictly smaller undos+intercambios, so equal ties rank below older entries. With
			// non-negative counters a score of 0 never enters, because empty slots also hold 0.
			if (tabla[i].score<score)
			{
				numero=i;
				break;
			}
			// Si tiene el mismo score me fijo en los undos + intercambios para desempatar
			else if (tabla[i].score==score)
			{
				if (undos+intercambios<tabla[i].undos+tabla[i].intercambios)
				{
					numero=i;
					break;
				}
			}
		}
		// Si ha cogido posicion en el top ten
		if (numero!=-1)
		{
			// Desplazo hacia abajo las entradas posteriores
			for (int i=(10-1);i>numero;i--)
				tabla[i]=tabla[i-1];
			tabla[numero]=new Record("",score,undos,intercambios);
			ultimoRecordInsertado=numero;
			ultimaInsercion=numero;
			return true;
		}
		return false;
	}
	/**
	 * 
	 * @param nombre Nombre para el ultimo record insertado
	 */
	public void ponerNombre(String nombre)
	{
		// Naming works once per insertion. ultimaInsercion keeps the row for highlighting after
		// the name is set.
		if (ultimoRecordInsertado!=-1)
		{
			ultimoNombre=nombre;
			tabla[ultimoRecordInsertado].nombre=nombre;
			ultimoRecordInsertado=-1;
		}
	}
}
