// Stand-in for the bot framework: a navigation point of the map, with the edges that join it to others.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

import cz.cuni.amis.pogamut.base3d.worldview.object.ILocated;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavPoint implements ILocated {

    private UnrealId id;
    private Location location;
    private ItemType itemClass;
    private boolean visible;
    private final Map<UnrealId, NavPointNeighbourLink> outgoing = new LinkedHashMap<>();
    private final Map<UnrealId, NavPointNeighbourLink> incoming = new LinkedHashMap<>();

    public NavPoint() {
    }

    /** itemClass is the type of the item spawned here, null for none. */
    public NavPoint(UnrealId id, Location location, ItemType itemClass, boolean visible) {
        this.id = id;
        this.location = location;
        this.itemClass = itemClass;
        this.visible = visible;
    }

    /** Adds the edge from this navpoint to the other one. */
    public void link(NavPoint to) {
        NavPointNeighbourLink link = new NavPointNeighbourLink(to);
        outgoing.put(to.id, link);
        to.incoming.put(id, link);
    }

    public UnrealId getId() {
        return id;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public boolean isVisible() {
        return visible;
    }

    public ItemType getItemClass() {
        return itemClass;
    }

    public boolean isInvSpot() {
        return itemClass != null;
    }

    public Map<UnrealId, NavPointNeighbourLink> getOutgoingEdges() {
        return outgoing;
    }

    public Map<UnrealId, NavPointNeighbourLink> getIncomingEdges() {
        return incoming;
    }
}
