package memory;

import cz.cuni.amis.pogamut.base.utils.math.DistanceUtils;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import utils.Functions;

/**
 * A map containing all information about the area with some special indicators such as strategic and ambush values,
 * furthermore, areas/items are categorized so easy item grabbing (as well as searching) is ensured.
 */
public class MyMap {

    private UT2004Bot actualBot;

    // Hash table which contains all navpoints as well as their "weights" (current status).
    private Map<NavPoint,MyNavPoint> table_of_mems = new HashMap<>();

    // The following items are separated into different sets so that the closest one can be easily picked up.
    private HashSet<NavPoint> set_of_ADRENALIN = new HashSet<>();
    private HashSet<NavPoint> set_of_AMMO = new HashSet<>();
    private HashSet<NavPoint> set_of_ARMOR = new HashSet<>();
    private HashSet<NavPoint> set_of_HEALTH = new HashSet<>();
    private HashSet<NavPoint> set_of_OTHER = new HashSet<>();
    private HashSet<NavPoint> set_of_SHIELD = new HashSet<>();
    private HashSet<NavPoint> set_of_WEAPON = new HashSet<>();


    // In spite of unordered set, my ordered (sorted by key) hash map uses a set for the "same" (equal) values,
    // otherwise a lot of navpoints would be overwritten.These are indicators (tables) that preserve their sorted structure.
    private TreeMap<Integer,HashSet<MyNavPoint>> ambush_table_of_mems = new TreeMap<>();
    /**
     * Keys are the computed values and each key holds a set, so navpoints with equal values share
     * one entry instead of overwriting each other.
     */
    private TreeMap<Integer,HashSet<MyNavPoint>> strategic_table_of_mems = new TreeMap<>();


    /**
     * Returns a random navpoint out of the set stored under a randomly picked key.
     */

    private NavPoint getRandomNavPoint(TreeMap<Integer,HashSet<MyNavPoint>> treeMap) {
        if (treeMap.isEmpty()) {
            return null;
        }
        // First picks up a key.
        int randInt = Functions.getRandom(treeMap.keySet());
        // After that gets the set on index randInt
        // finnaly, returns a random navpoint out of that set.
        return Functions.getRandom(treeMap.get(randInt)).getNavPoint();
    }

    /**
     * Determines which value is the best (the lowest key)
     * 
     * this method requires treeMap to be ordered which is now done automatically when an element occurs.
     */
    private NavPoint getBestNavPoint(TreeMap<Integer,HashSet<MyNavPoint>> treeMap) {
        if (treeMap.isEmpty()) {
            return null;
        }
        // TreeMap orders keys ascending, so the first key is the lowest value; ties under that key
        // are broken at random.
        int lowestKey = treeMap.firstKey();
        return Functions.getRandom(treeMap.get(lowestKey)).getNavPoint();
    }


    private String KeysToString(TreeMap<Integer,HashSet<MyNavPoint>> treeMap) {
        if (treeMap == null) {
            return null;
        }
        Set<?> s = treeMap.keySet();
        StringBuilder sb = new StringBuilder("[");
               String sep = "";
               for (Object object : s) {
                       sb.append(sep).append(object.toString());
                       sep = ",";
               }
               sb.append("]");
               return sb.toString();
    }

    private NavPoint getNearestNavPoint(Collection<NavPoint> locations) {
        return DistanceUtils.getNearest(locations, actualBot.getLocation());
    }

    private ArrayList<NavPoint> getNearestNavPoints(Collection<NavPoint> locations) {
        // Nearest to the bot first.
        ArrayList<NavPoint> nearest = new ArrayList<>(locations);
        nearest.sort(Comparator.comparingDouble(nav -> nav.getLocation().getDistance(actualBot.getLocation())));
        return nearest;
    }


    private void affileType(NavPoint nav) {
        // Only inventory spots that carry an item class are categorised; all other navpoints stay
        // out of the item sets.
        if (!nav.isInvSpot() || nav.getItemClass() == null) {
            return;
        }
        ItemType.Category itemCategory = nav.getItemClass().getCategory();
        // A category without a case here is silently ignored.
        switch (itemCategory) {
            case ADRENALINE:
                set_of_ADRENALIN.add(nav);
                break;
            case AMMO:
                set_of_AMMO.add(nav);
                break;
            case ARMOR:
                set_of_ARMOR.add(nav);
                break;
            case HEALTH:
                set_of_HEALTH.add(nav);
                break;
            case OTHER:
                set_of_OTHER.add(nav);
                break;
            case SHIELD:
                set_of_SHIELD.add(nav);
                break;
            case WEAPON:
                set_of_WEAPON.add(nav);
                break;
        }
    }

    /**
     * Takes navpoint keeper out of treemap, as addToMap put it there; a key whose set is left empty goes too.
     */
    private void removeFromMap(TreeMap<Integer,HashSet<MyNavPoint>> map, MyNavPoint mem, int value) {
        HashSet<MyNavPoint> tmpSet = map.get(value);
        if (tmpSet != null && tmpSet.remove(mem) && tmpSet.isEmpty()) {
            map.remove(value);
        }
    }

    /**
     * Putts navpoint keeper (or rather its reference) into treemap. It also handles situation where navpoint value
     * is equal to an already existing treemap key.
     */
    private void addToMap(TreeMap<Integer,HashSet<MyNavPoint>> map, MyNavPoint mem, int value) {
        HashSet<MyNavPoint> tmpSet;
        // An existing set for this value is reused so that a navpoint with a tied value is added
        // beside the others.
        tmpSet = map.get(value);
        if (tmpSet == null) {
            tmpSet = new HashSet<>();
            tmpSet.add(mem);
            map.put(value, tmpSet);
        } else {
            tmpSet.add(mem);
        }
    }

    public void updateMem(MyNavPoint mem) {
        if (mem == null) {
            return;
        }
        // Only navpoints already known are indexed again, under their current values; entries
        // stored under earlier values are taken out first.
        if (table_of_mems.containsKey(mem.getNavPoint())) {
            strategic_table_of_mems.values().removeIf(tmpSet -> tmpSet.remove(mem) && tmpSet.isEmpty());
            ambush_table_of_mems.values().removeIf(tmpSet -> tmpSet.remove(mem) && tmpSet.isEmpty());
            addToMap(strategic_table_of_mems,mem,mem.getStrategicValue());
            addToMap(ambush_table_of_mems,mem,mem.getAmbushValue());
        }
    }

    public void addNavPoint(NavPoint nav) {
        if (nav != null && !table_of_mems.containsKey(nav)) {
            // Invisible navpoints are not stored, so the same navpoint can still be added on a
            // later call once it is visible.
            if (!nav.isVisible()) {
                return;
            }
            // The keeper is built with the bot so its area, and therefore its item count and
            // values, are filled before indexing.
            MyNavPoint tmpMem = new MyNavPoint(actualBot,nav);
            table_of_mems.put(nav, tmpMem);
            affileType(nav);
            addToMap(strategic_table_of_mems,tmpMem,tmpMem.getStrategicValue());
            addToMap(ambush_table_of_mems,tmpMem,tmpMem.getAmbushValue());
        }
    }

    public void addMultipleNavPoints(Collection<NavPoint> navs) {
        if (navs == null) {
            return;
        }
        Iterator<NavPoint> iter = navs.iterator();
        while (iter.hasNext()) {
            addNavPoint(iter.next());
        }
    }

    public void removeNavPoint(NavPoint nav) {
        if (nav != null && table_of_mems.containsKey(nav)) {
            MyNavPoint tmpMem = table_of_mems.get(nav);
            // Only this navpoint's entries go; it stays in table_of_mems, so updateMem can index it again.
            removeFromMap(strategic_table_of_mems,tmpMem,tmpMem.getStrategicValue());
            removeFromMap(ambush_table_of_mems,tmpMem,tmpMem.getAmbushValue());
        }
    }

    public MyNavPoint getMem(NavPoint nav) {
        return table_of_mems.get(nav);
    }

    public int sizeOfAmbushKeys() {
        if (!ambush_table_of_mems.isEmpty()) {
            return ambush_table_of_mems.keySet().size();
        }
        return 0;
    }

    public int sizeOfStrategicKeys() {
        if (!strategic_table_of_mems.isEmpty()) {
            return strategic_table_of_mems.keySet().size();
        }
        return 0;
    }

    public String getAmbushKeysToString() {
        return KeysToString(ambush_table_of_mems);
    }

    public String getStrategicKeysToString() {
        return KeysToString(strategic_table_of_mems);
    }

    public NavPoint getRandAmbushNP() {
        return getRandomNavPoint(ambush_table_of_mems);
    }

    public NavPoint getRandStrategicNP() {
        return getRandomNavPoint(strategic_table_of_mems);
    }

    public NavPoint getBestAmbushNP() {
        return getBestNavPoint(ambush_table_of_mems);
    }

    public NavPoint getBestStrategicNP() {
        return getBestNavPoint(strategic_table_of_mems);
    }

    public ArrayList<NavPoint> getNearestItems(ItemType.Category cat) {
        return getNearestNavPoints(switch (cat) {
            case ADRENALINE -> set_of_ADRENALIN;
            case AMMO -> set_of_AMMO;
            case ARMOR -> set_of_ARMOR;
            case HEALTH -> set_of_HEALTH;
            case OTHER -> set_of_OTHER;
            case SHIELD -> set_of_SHIELD;
            case WEAPON -> set_of_WEAPON;
        });
    }

    public String getSizeOfHash() {
        if (strategic_table_of_mems.isEmpty()) {
            return "0";
        }
        return Integer.toString(strategic_table_of_mems.get(strategic_table_of_mems.firstKey()).size());
    }


    public MyMap(UT2004Bot refBot) {
        actualBot = refBot;
    }
}
