// Stand-in for the bot framework: a value whose listeners are told each time it is set.
package cz.cuni.amis.utils.flag;

import java.util.ArrayList;
import java.util.List;

public class Flag<T> {

    private T value;
    private final List<FlagListener<T>> listeners = new ArrayList<>();

    public Flag(T value) {
        this.value = value;
    }

    public T getFlag() {
        return value;
    }

    public void setFlag(T value) {
        this.value = value;
        for (FlagListener<T> listener : listeners) {
            listener.flagChanged(value);
        }
    }

    public void addListener(FlagListener<T> listener) {
        listeners.add(listener);
    }
}
