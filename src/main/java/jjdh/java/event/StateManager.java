package jjdh.java.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simpler State Manager.
 * 
 * @param <E> Typ der Status
 */
public class StateManager<E> {
	/**
	 * Liste der State Listeners.
	 */
	protected List<StateChangeListener<E>> stateListeners = new CopyOnWriteArrayList<>();
	
	/**
	 * Aktueller Wert des StateManagers.
	 */
	protected E value;
	
	/**
	 * Constructor.
	 * 
	 * @param initialState Aktueller Status.
	 */
	public StateManager(E initialState) {
		value = initialState;
	}
	
	/**
	 * Gibt den aktuellen (gewaehlten) Status zurueck.
	 * 
	 * @return Aktueller (gewaehlter) Status
	 */
	public E value() {
		return value;
	}
	
	/**
	 * Aendert den Status zu einem neuen Wert.
	 * 
	 * @param newValue Neuer Wert
	 */
	public void changeState(E newValue) {
		// Listeners are notified only when equals reports a difference. The current value must not
		// be null.
		if (!value.equals(newValue))
			fireStateChange(newValue);
	}
	
	/**
	 * Aendert den State und informiert die stateListeners ueber diese Aenderung.
	 * 
	 * @param newState Der neue State
	 */
	protected void fireStateChange(E newState) {
		// The value is updated before the listeners run, so value() called inside a listener
		// returns the new state.
		E oldState = value;
		value = newState;
		
		StateChangeEvent<E> event = new StateChangeEvent<>(this, oldState, newState);
		
		// Listeners run in registration order on the calling thread. One added or removed meanwhile,
		// from inside stateChange or on another thread, takes part from the next change on.
		for (StateChangeListener<E> stateListener : stateListeners)
			stateListener.stateChange(event);
	}
	
	/**
	 * Legt einen neuen State Listener fest.
	 * 
	 * @param stateChangeListener Der neue State Listener
	 */
	public void addChangeListener(StateChangeListener<E> stateChangeListener) {
		// Duplicates are allowed: a listener added twice is notified twice, and remove deletes
		// only one entry.
		stateListeners.add(stateChangeListener);
	}
	
	/**
	 * Holt alle State Listeners.
	 * 
	 * @return Liste aller State Listeners
	 */
	public List<StateChangeListener<E>> getChangeListeners() {
		// Returns the live list, not a copy.
		return stateListeners;
	}
	
	/**
	 * Loescht einen State Listeners.
	 * 
	 * @param stateChangeListener Der StateListener, welcher entfernt wird
	 */
	public void removeChangeListener(StateChangeListener<E> stateChangeListener) {
		stateListeners.remove(stateChangeListener);
	}
	
	/**
	 * Loescht alle State Listeners.
	 */
	public void removeAllChangeListener() {
		stateListeners.clear();
	}
	
	@Override
	public String toString() {
		// Needs a non-null value because of getClass().
		return String.format("StateManager(Selected %s, Type <%s>)", value, value.getClass());
	}
}
