package utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class Functions {

    private static final Random RANDOM = new Random();

    /**
     * Returns a random element of the collection, or null when it is empty.
     */
    public static <T> T getRandom(Collection<T> collection) {
        // nextInt(0) would throw IllegalArgumentException, so an empty collection returns null
        // before drawing.
        if (collection.isEmpty()) {
            return null;
        }
        return new ArrayList<>(collection).get(RANDOM.nextInt(collection.size()));
    }
}
