// Stand-in for the bot framework: a filter of objects.
package cz.cuni.amis.utils;

public interface IFilter<T> {

    boolean isAccepted(T object);
}
