// Stand-in for the bot framework: random picks from collections.
package cz.cuni.amis.utils.collections;

import cz.cuni.amis.utils.IFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class MyCollections {

    private static final Random RANDOM = new Random();

    /** A random element, or null when the collection is empty. */
    public static <T> T getRandom(Collection<T> collection) {
        return getRandomFiltered(collection, object -> true);
    }

    /** A random element that the filter accepts, or null when there is none. */
    public static <T> T getRandomFiltered(Collection<T> collection, IFilter<T> filter) {
        List<T> accepted = new ArrayList<>();
        for (T object : collection) {
            if (filter.isAccepted(object)) {
                accepted.add(object);
            }
        }
        return accepted.isEmpty() ? null : accepted.get(RANDOM.nextInt(accepted.size()));
    }
}
