// Stand-in for the bot framework: a listener of a flag's value.
package cz.cuni.amis.utils.flag;

public interface FlagListener<T> {

    void flagChanged(T changedValue);
}
