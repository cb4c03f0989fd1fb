package app.hce;

import android.graphics.Matrix;

/**
 * identify the current transformation
 */
public abstract class Transformation {

    /**
     * identify the current transformation
     */
    Matrix matrix;

    /**
     * An event listener interface for transformations.
     */
    public interface Listener {

        /**
         * Takes no arguments, so a listener learns only that something changed.
         */
        public  void onChanged();
    }
}
