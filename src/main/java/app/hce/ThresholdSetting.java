/*
 * A ViewNode holding a float value that clearChildren resets to 0.
 */
package app.hce;

public final class ThresholdSetting extends ViewNode {
    float value = 0.0F;

    @Override
    public final void clearChildren() {
        super.clearChildren();
        this.value = 0.0F;
    }

    public final void setValue(int level) {
        // Acts when state is 0 or the level differs. Example: state 1, value 3, level 5 runs
        // reset, then activate.
        if((this.state == 0) || (this.value != level)) {
            this.value = level;
            if(this.state == 1) {
                reset();
            }
            activate();
        }
    }
}
