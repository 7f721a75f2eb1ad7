package kankan.wheel.widget;

/** Part of the small working replacement for the kankan wheel widget (no registry serves it). */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
