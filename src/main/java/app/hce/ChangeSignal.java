package app.hce;

import java.util.Observable;

public final class ChangeSignal extends Observable {

    private boolean value = false;

    ChangeSignal(){}

    //Local use to signal the value changed to all the observers
    public final void notifyChanged(){
        // value is never reset, so observers always receive true.
        value = true;
        setChanged();
        notifyObservers(value);
    }

}
