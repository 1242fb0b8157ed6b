// Stand-in for the bot framework: the event a bot gets when an object of its world changed.
package cz.cuni.amis.pogamut.base.communication.worldview.object.event;

public class WorldObjectUpdatedEvent<T> {

    private final T object;

    public WorldObjectUpdatedEvent(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
