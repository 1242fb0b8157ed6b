// Stand-in for the bot framework: another player as one bot knows it.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

import cz.cuni.amis.pogamut.base3d.worldview.object.ILocated;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;

public class Player implements ILocated {

    private final UnrealId id;
    private String name;
    private Location location;
    private boolean visible;

    public Player(UnrealId id, String name, Location location) {
        this.id = id;
        this.name = name;
        this.location = location;
    }

    /** Updates what is known of the player; tells whether its visibility changed. */
    public boolean update(String name, Location location, boolean visible) {
        boolean changed = this.visible != visible;
        this.name = name;
        this.location = location;
        this.visible = visible;
        return changed;
    }

    public UnrealId getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public boolean isVisible() {
        return visible;
    }
}
