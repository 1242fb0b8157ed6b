// Stand-in for the bot framework: the type of an item.
package cz.cuni.amis.pogamut.ut2004.communication.messages;

import java.util.HashSet;
import java.util.Set;

public interface ItemType {

    Category getCategory();

    String getName();

    enum Category {
        ADRENALINE, AMMO, ARMOR, HEALTH, OTHER, SHIELD, WEAPON;

        /**
         * Only the stub's ten types are searched, so each set is smaller than the game's.
         */
        public Set<ItemType> getTypes() {
            Set<ItemType> types = new HashSet<>();
            for (UT2004ItemType type : UT2004ItemType.values()) {
                if (type.getCategory() == this) {
                    types.add(type);
                }
            }
            return types;
        }
    }
}
