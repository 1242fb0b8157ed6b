// Stand-in for the bot framework: an item lying on a navpoint; it is spawned until a bot picks it up.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

import cz.cuni.amis.pogamut.base3d.worldview.object.ILocated;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;

public class Item implements ILocated {

    private final UnrealId id;
    private final ItemType type;
    private final NavPoint navPoint;
    private boolean spawned = true;
    private boolean visible;

    public Item(UnrealId id, ItemType type, NavPoint navPoint) {
        this.id = id;
        this.type = type;
        this.navPoint = navPoint;
    }

    public UnrealId getId() {
        return id;
    }

    public ItemType getType() {
        return type;
    }

    public NavPoint getNavPoint() {
        return navPoint;
    }

    @Override
    public Location getLocation() {
        return navPoint.getLocation();
    }

    public boolean isSpawned() {
        return spawned;
    }

    public void setSpawned(boolean spawned) {
        this.spawned = spawned;
    }

    /** Whether some bot had the item in sight at the last tick. */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return type.getName() + " at " + navPoint.getId() + (spawned ? "" : " (taken)");
    }
}
