package jjdh.java.event;

/**
 * State-Änderungs Event.
 *
 * @param <E> Typ der Status
 */
public class StateChangeEvent<E> {
	/**
	 * Quelle des Events.
	 */
	protected StateManager<E> source;
	
	/**
	 * Alter Status.
	 */
	protected E oldState;
	
	/**
	 * Neuer Status.
	 */
	protected E newState;
	
	/**
	 * Constructor.
	 * 
	 * @param source Quelle des Events.
	 * @param oldState Alter Status.
	 * @param newState Neuer Status.
	 */
	public StateChangeEvent(StateManager<E> source, E oldState, E newState) {
		// Only references are kept. A mutable state changed later also changes what this event
		// reports.
		this.source = source;
		this.oldState = oldState;
		this.newState = newState;
	}
	
	/**
	 * Gibt die Quelle des Events zurueck.
	 * 
	 * @return Die Quelle des Events
	 */
	public StateManager<E> getSource() {
		return source;
	}
	
	/**
	 * Gibt den alten Status des Events zurueck.
	 * 
	 * @return Der alte Status des Events
	 */
	public E getOldState() {
		return oldState;
	}
	
	/**
	 * Gibt den neuen Status des Events zurueck.
	 * 
	 * @return Der neue Status des Events
	 */
	public E getNewState() {
		return newState;
	}
	
	@Override
	public String toString() {
		// The source's toString shows its current value. During notification that is already
		// newState.
		return String.format("StateChangeEvent (Changed from %s to %s, Source: %s)", oldState, newState, source);
	}
}
