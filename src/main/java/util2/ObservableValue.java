/*
 * Holds one value and at most one listener, and calls the listener after each setValue that
 * changes the value.
 */
package util2;

import java.util.Objects;

/**
 * 可观察的值，值变化时通知监听器
 */
public class ObservableValue<T> {
    public T value;
    public ChangeListener<T> listener;

    public ObservableValue(T value) {
        this.value = value;
    }

    public T getValue(){
        return this.value;
    }

    public interface ChangeListener<T>{
        void onChange(T value);
    }

    public void setListener(ChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setValue(T value) {
        // Objects.equals handles nulls, so setting null over null, or an equal object, neither
        // assigns nor notifies.
        if(Objects.equals(this.value, value)){
            return;
        }
        this.value = value;
        if(this.listener == null){
            return ;
        }
        listener.onChange(value);
    }
}
