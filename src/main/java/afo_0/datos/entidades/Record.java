/*
 * One top-ten entry: a name, a score, and the undo and swap counts that TopTen uses to break ties.
 */
package afo_0.datos.entidades;

public class Record
{
	public String nombre="";
	public int score=0;
	public int undos=0;
	public int intercambios=0;
	public Record()
	{}
	public Record(String nombre,int score,int undos,int intercambios)
	{
		this.nombre=nombre;
		this.score=score;
		this.undos=undos;
		this.intercambios=intercambios;
	}
}
