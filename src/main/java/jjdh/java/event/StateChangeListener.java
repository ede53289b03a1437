package jjdh.java.event;

/**
 * Listener interface fuer State-Aenderungen.
 */
public interface StateChangeListener<E> {
	/**
	 * Informiert ueber eine State-Aenderung.
	 * 
	 * @param stateChangeEvent Die Informationen ueber die geschehene State-Aenderung
	 */
	public void stateChange(StateChangeEvent<E> stateChangeEvent);
}
