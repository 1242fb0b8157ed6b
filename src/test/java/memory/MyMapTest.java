/*
 * Exercises MyMap's indexes with navpoints built by hand around a bot standing at the origin. The
 * tests cover nearest items by category, removal among navpoints with equal values, and
 * re-indexing after a navpoint's memory changes. JUnit makes a new instance per test method, so
 * each test gets its own bot and map.
 */
package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.UT2004ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;

import java.util.List;

import org.junit.Test;

public class MyMapTest {

    private final UT2004Bot bot = new UT2004Bot(null, "TeamBot1");
    private final MyMap map = new MyMap(bot);

    public MyMapTest() {
        // Set in the constructor so every test measures distances from Start at (0, 0).
        bot.navPoint = nav("Start", 0, 0, null, true);
    }

    private static NavPoint nav(String id, double x, double y, ItemType item, boolean visible) {
        return new NavPoint(new UnrealId(id), new Location(x, y, 0), item, visible);
    }

    @Test
    public void nearestItemsOfACategoryComeNearestFirst() {
        NavPoint farWeapon = nav("FarWeapon", 500, 0, UT2004ItemType.FLAK_CANNON, true);
        NavPoint nearWeapon = nav("NearWeapon", 0, 100, UT2004ItemType.ROCKET_LAUNCHER, true);
        // The health and damage packs are nearer than the far weapon, so only the category filter
        // keeps them out. The near weapon at 100 must come before the far one at 500 even though
        // it was added later.
        map.addMultipleNavPoints(List.of(farWeapon, nav("Health", 50, 0, UT2004ItemType.HEALTH_PACK, true), nearWeapon,
                nav("UDamage", 10, 0, UT2004ItemType.U_DAMAGE_PACK, true)));

        assertEquals(List.of(nearWeapon, farWeapon), map.getNearestItems(ItemType.Category.WEAPON));
    }

    @Test
    public void removingANavPointLeavesTheOthersWithEqualValues() {
        NavPoint removed = nav("Removed", 100, 0, null, true);
        NavPoint kept = nav("Kept", 200, 0, null, true);
        map.addMultipleNavPoints(List.of(removed, kept));

        // Both navpoints have no links and so the same values; removing one must not also drop the
        // other that shares its keys.
        map.removeNavPoint(removed);

        assertSame(kept, map.getBestStrategicNP());
        assertSame(kept, map.getBestAmbushNP());
    }

    @Test
    public void navPointIsIndexedAgainUnderItsNewValuesOnly() {
        // The area holds the visible neighbours within 500: the health pack counts as an item, the far
        // and the hidden neighbours do not.
        NavPoint navPoint = nav("Hub", 1000, 0, null, true);
        for (NavPoint neighbour : List.of(nav("Near", 1300, 0, UT2004ItemType.HEALTH_PACK, true),
                nav("Far", 1600, 0, UT2004ItemType.MINIGUN, true), nav("Hidden", 1100, 0, UT2004ItemType.MINIGUN, false))) {
            // Links go both ways, so each neighbour also counts as an incoming edge of the hub.
            navPoint.link(neighbour);
            neighbour.link(navPoint);
        }
        map.addNavPoint(navPoint);
        // 3 incoming edges less 1 item.
        assertEquals("[2]", map.getStrategicKeysToString());
        assertEquals("[0]", map.getAmbushKeysToString());

        // The hub is removed and then re-added only through updateMem, after one death is recorded
        // in its memory.
        map.removeNavPoint(navPoint);
        map.getMem(navPoint).addDeaths();
        map.updateMem(map.getMem(navPoint));

        // From 2 to 7 and from 0 to -1: one death adds 5 to the strategic key and -1 to the ambush
        // key. Single-entry lists show that nothing stays under the old keys.
        assertEquals("[7]", map.getStrategicKeysToString());
        assertEquals("[-1]", map.getAmbushKeysToString());

        // Without removeNavPoint first, updateMem itself takes out the entries under the earlier values.
        map.getMem(navPoint).addKills();
        map.updateMem(map.getMem(navPoint));

        // One kill moves the keys from 7 to 6 and from -1 to 0, so a kill weighs -1 strategically
        // and +1 for ambush.
        assertEquals("[6]", map.getStrategicKeysToString());
        assertEquals("[0]", map.getAmbushKeysToString());
    }
}
