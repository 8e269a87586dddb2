// Stand-in for androidx.core's Consumer (the font request's reply).
package app.concurrent;

public interface ResultHolder {
    void accept(Object value);
}
