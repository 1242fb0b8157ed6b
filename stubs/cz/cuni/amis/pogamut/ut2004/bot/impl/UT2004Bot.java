// Stand-in for the bot framework: a bot in the stand-in game server, with its body's state. The bot is also its own act, logger and name
// board: getAct(), getLogger() and getBotName() return it.
package cz.cuni.amis.pogamut.ut2004.bot.impl;

import cz.cuni.amis.pogamut.base.agent.IObservingAgent;
import cz.cuni.amis.pogamut.base.communication.worldview.listener.annotation.EventListener;
import cz.cuni.amis.pogamut.base.communication.worldview.listener.annotation.ObjectClassEventListener;
import cz.cuni.amis.pogamut.base.communication.worldview.object.event.WorldObjectUpdatedEvent;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.sposh.context.UT2004Behaviour;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Shoot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Stop;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.StopShooting;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;
import cz.cuni.amis.pogamut.ut2004.server.GameServer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class UT2004Bot implements IObservingAgent {

    public final GameServer server;
    public final UnrealId id;
    /** The name the other players see. */
    public String name;
    public UT2004Behaviour<?> behaviour;
    public NavPoint navPoint;
    public int health, kills, deaths;
    public boolean shooting, damaged, damagedBefore, colliding;
    private final Map<String, Logger> categories = new HashMap<>();

    public UT2004Bot(GameServer server, String name) {
        this.server = server;
        this.id = new UnrealId(name);
        this.name = name;
    }

    public Location getLocation() {
        // A bot here always stands exactly on a navpoint, unlike the game, where it moves through
        // continuous space.
        return navPoint.getLocation();
    }

    public UT2004Bot getAct() {
        return this;
    }

    /**
     * The framework's act sends the command to the game server; this one only prints it and
     * records Shoot and StopShooting in shooting, makes Stop halt navigation, and leaves any other
     * command, such as Rotate, without effect.
     */
    public void act(Object command) {
        print(command.toString());
        if (command instanceof Shoot) {
            shooting = true;
        } else if (command instanceof StopShooting) {
            shooting = false;
        } else if (command instanceof Stop) {
            behaviour.getNavigation().stop();
        }
    }

    public UT2004Bot getLogger() {
        return this;
    }

    /** The logger of a category; each prints its lines behind the bot's first name. */
    public Logger getCategory(String category) {
        return categories.computeIfAbsent(category, key -> GameServer.logger(id.toString()));
    }

    public UT2004Bot getBotName() {
        return this;
    }

    public void setInfo(String info) {
        print("info: " + info);
    }

    public void print(String text) {
        getCategory("body").info(text);
    }

    @Override
    public void receive(Object event) {
        server.later(() -> dispatch(event));
    }

    /** Calls each listener method of the behaviour that is annotated for this event. */
    private void dispatch(Object event) {
        for (Method method : behaviour.getClass().getMethods()) {
            EventListener listener = method.getAnnotation(EventListener.class);
            ObjectClassEventListener objectListener = method.getAnnotation(ObjectClassEventListener.class);
            if (listener != null && listener.eventClass().isInstance(event) || objectListener != null
                    && objectListener.eventClass().isInstance(event)
                    && objectListener.objectClass().isInstance(((WorldObjectUpdatedEvent<?>) event).getObject())) {
                GameServer.invoke(behaviour, method, event);
            }
        }
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
