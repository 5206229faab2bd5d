package afo_0.datos.entidades;

import com.badlogic.gdx.utils.Array;

/**
 * State needed to resume a game: the two counters and the actions to replay in order.
 */
public class PartidaGuardada
{
	// Contador para saber cuantos intercambios lleva la partida
	public int intercambios;
	// Contador para saber cuantos undos lleva la partida
	public int undos;
	// Lista de acciones necesarias para rehacer el juego
	public Array<Accion> listaAcciones;
}
