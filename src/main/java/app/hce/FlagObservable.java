package app.hce;

import java.util.Observable;

public final class FlagObservable extends Observable {

    public boolean value = false;

    FlagObservable(){}

    //Set the value and notify all the observers with it as the argument
    public final void setValue(boolean returnValue){
        value = returnValue;
        // Without setChanged, notifyObservers does nothing. Observers are notified on every call,
        // even when the value is unchanged.
        setChanged();
        notifyObservers(returnValue);
    }

    // Notifies all the observers again with the current value, leaving it unchanged
    public final void refresh(){
        setChanged();
        notifyObservers(value);
    }
}
