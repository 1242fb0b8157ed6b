// Stand-in for the bot framework: the items of the map as a bot sees them.
package cz.cuni.amis.pogamut.ut2004.agent.module.sensor;

import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Item;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class Items {

    private final Collection<Item> all;

    public Items(Collection<Item> all) {
        this.all = all;
    }

    public Map<UnrealId, Item> getAllItems() {
        return select(item -> true);
    }

    public Map<UnrealId, Item> getAllItems(ItemType.Category category) {
        return select(item -> item.getType().getCategory() == category);
    }

    public Map<UnrealId, Item> getSpawnedItems(ItemType type) {
        return select(item -> item.isSpawned() && item.getType() == type);
    }

    public Map<UnrealId, Item> getSpawnedItems(ItemType.Category category) {
        return select(item -> item.isSpawned() && item.getType().getCategory() == category);
    }

    /** An item can be picked up while it is spawned. */
    public boolean isPickable(Item item) {
        // Only the spawn state counts here; the framework's version also weighs whether the bot
        // may take the item at all.
        return item.isSpawned();
    }

    private Map<UnrealId, Item> select(Predicate<Item> filter) {
        Map<UnrealId, Item> selected = new LinkedHashMap<>();
        all.stream().filter(filter).forEach(item -> selected.put(item.getId(), item));
        return selected;
    }
}
