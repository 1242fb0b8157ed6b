/*
 * Wraps one NavPoint and keeps event counts for it (deaths, kills, contacts, pursuits, tactical
 * withdraws), plus two counts fixed at construction: incoming edges and item spots in its area.
 * From these it derives two integer keys, a strategic value and an ambush value, which each add
 * method recomputes right after changing its counter. MyMap files these keepers in sorted tables
 * under the key values it read when indexing, so MyMap.updateMem must run after any add call for
 * the tables to follow.
 */
package memory;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.base3d.worldview.object.Rotation;
import cz.cuni.amis.pogamut.base3d.worldview.object.Velocity;
import cz.cuni.amis.pogamut.multi.communication.worldview.object.ILocalWorldObject;
import cz.cuni.amis.pogamut.multi.communication.worldview.object.ISharedWorldObject;
import cz.cuni.amis.pogamut.multi.communication.worldview.object.IStaticWorldObject;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Item;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPointNeighbourLink;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.vecmath.Vector3d;

public class MyNavPoint extends NavPoint {

    //obalkoveny objekt
	private NavPoint navPoint;
    
    /**
     * Visible neighbours reached by an outgoing edge within the setArea radius; only the
     * constructor taking a bot fills it, so the one-argument constructor leaves it empty.
     */
    private HashSet<NavPoint> area = new HashSet<>();

    // kljuce
    private int strategicValue = 0;
    /**
     * Both keys are 0 only until init recomputes them; with the default weights a fresh point gets
     * strategic value incoming edges minus items and ambush value 0.
     */
    private int ambushValue = 0;

    // informacni atributy
    private int num_of_deaths = 0;
    private int num_of_tactical_withdraws = 0;
    private int num_of_inc_edges = 0;
    private int num_of_contacts = 0;
    private int num_of_pursuits = 0;
    /**
     * Set once by initItems, so a later setArea call changes neither this count nor the keys.
     */
    private int num_of_items = 0;
    private int num_of_kills = 0;

    //vyhledavaci funkce, jejich zavolani predpoklada pridani informace o smrti/utoku/
    public void addDeaths() {
        // Example with default weights, 3 incoming edges and 1 item: strategic goes from 0*5+3-1 =
        // 2 to 1*5+3-1 = 7, ambush from 0 to -1.
        num_of_deaths++;
        setStrategicValue();
        setAmbushValue();
    }

    public void addKills() {
        // Under the default weights a kill lowers the strategic key by 1 and raises the ambush key
        // by 1.
        num_of_kills++;
        setStrategicValue();
        setAmbushValue();
    }

    public void addContacts() {
        // Contacts appear only in the ambush formula, so this raises that key by 1 and leaves the
        // strategic one as it was.
        num_of_contacts++;
        setStrategicValue();
        setAmbushValue();
    }

    public void addPursuits() {
        // A pursuit lowers the strategic key by 1 and raises the ambush key by 1.
        num_of_pursuits++;
        setStrategicValue();
        setAmbushValue();
    }

    public void addWithdraws() {
        // A withdraw lowers only the ambush key, by 1.
        num_of_tactical_withdraws++;
        setStrategicValue();
        setAmbushValue();
    }

    private void initEdges() {
		// Reads the wrapped point's edge map, so navPoint must already be assigned.
		num_of_inc_edges = navPoint.getIncomingEdges().size();
	}
    
    private void initItems() {
        if (area == null) {
            return;
        }
        Iterator<NavPoint> iter = area.iterator();
        // The point itself counts when it is an item spot, then each area member does. Example:
        // own spot is one and 2 of 3 area neighbours are, giving 3.
        if (navPoint.isInvSpot()) {
            ++num_of_items;
        }
        while (iter.hasNext()) {
            if (iter.next().isInvSpot()) {
                ++num_of_items;
            }
        }
    }
    
    private void init() {
    	// Both counts must be in place before the keys are computed, since the key formulas read
    	// them.
    	initEdges();
        initItems();
        setStrategicValue();
        setAmbushValue();
    }
    
    private void setArea(UT2004Bot tmpBot) {
        // intiniak
        setArea(tmpBot, 500);
    }

    /**
     * Sets all the near navpoints (it computes distances between all neighboours and if it is inside of the range,
     * this neighbor is ranked among others within acceptable envelope).
     */
    public void setArea(UT2004Bot tmpBot,double epsilon) {
        Iterator<NavPointNeighbourLink> iter = navPoint.getOutgoingEdges().values().iterator();
        NavPoint examined_navPoint = null;
        double actualDist = 0;

        while (iter.hasNext()) {
            examined_navPoint = iter.next().getToNavPoint();
            actualDist = navPoint.getLocation().getDistance(examined_navPoint.getLocation());
            // Neighbours not visible when the keeper is built stay out of the area even when
            // close.
            if (!examined_navPoint.isVisible()) {
                continue;
            }
            // The bound is inclusive: with epsilon 500, neighbours at 499 and 500 join the area,
            // one at 501 does not.
            if (actualDist>epsilon) {
                continue;
            }
            else {
                area.add(examined_navPoint);
            }
        }
    }



    /*
     * vzhledem k jednoduchosti a "nepresnosti" (melo by se brat absolutne,ne jako v celem dokumentu, nikoliv z 1, kde
     * vychazi nejak skore z interval <0,1>) by zadne funkce nemely dedit tridu, pouze jsou nastaveny takove "priority",
     * ktere vyhazuji kanonicky vysledek - cislo, ktere by se jen tezko jinak okomentovalo, nez ze je to vysledek
     * vzorecku.
     *
     * Return value indicates something like 'strategic importance'.
     */
    private void setStrategicValue(int deathWeight,int edgeWeight,int pursuitPenalty,int killPenalty,int itemPenalty) {
        // Integer result, possibly negative. Example with weights 5,1,1,1,1: 2 deaths, 4 incoming
        // edges, 1 pursuit, 0 kills and 2 items give 10 + 4 - (1 + 0 + 2) = 11.
        // MyMap.getBestNavPoint picks from the lowest key.
        strategicValue = num_of_deaths * deathWeight + num_of_inc_edges * edgeWeight - (num_of_pursuits * pursuitPenalty + num_of_kills * killPenalty + num_of_items * itemPenalty);
    }

    private void setAmbushValue(int contactWeight,int killWeight,int pursuitWeight,int deathPenalty,int withdrawPenalty) {
        // Example with all weights 1: 3 contacts, 1 kill, 0 pursuits, 2 deaths and 1 withdraw give
        // 3 + 1 + 0 - (2 + 1) = 1.
        ambushValue = num_of_contacts * contactWeight + num_of_kills * killWeight + num_of_pursuits * pursuitWeight - (num_of_deaths * deathPenalty + num_of_tactical_withdraws * withdrawPenalty);
    }

    /**
     * A death weighs 5; every other term weighs 1.
     */
    private void setStrategicValue() {
        // intiniak
        setStrategicValue(5,1,1,1,1);
    }

    /**
     * Every term weighs 1: contacts plus kills plus pursuits minus deaths minus withdraws.
     */
    private void setAmbushValue() {
        // intiniak
        setAmbushValue(1, 1, 1, 1, 1);
    }

    // Accessor methods
    public NavPoint getNavPoint() {
        // The route to the point's own data, since the getters this class overrides throw.
        return navPoint;
    }

    public int getStrategicValue() {
        // Current value; MyMap still files the keeper under the value it read when it last indexed
        // it.
        return strategicValue;
    }

    public int getAmbushValue() {
        return ambushValue;
    }

    public int getDeaths() {
        return num_of_deaths;
    }

    public int getKills() {
        return num_of_kills;
    }

    public int getContacts() {
        return num_of_contacts;
    }

    public int getPursuits() {
        return num_of_pursuits;
    }

    public int getWithdraws() {
        return num_of_tactical_withdraws;
    }

    // Constructors

    /**
     * Basic and minimal constructor (initiates only reference on abstacted navpoint and the rest of default values).
     */
    public MyNavPoint(NavPoint nav) {
        // No area is built here, so the item count covers the point itself only.
        navPoint = nav;
        // init must follow the assignment, as initEdges and initItems dereference navPoint.
        init();
    }

    public MyNavPoint(UT2004Bot tmpBot,NavPoint nav) {
        navPoint = nav;
        // Area is built before init so that initItems counts the neighbours' item spots.
        setArea(tmpBot);
        init();
    }

    // Two keepers are equal when they wrap the very same navpoint instance.
    @Override
    public boolean equals(Object other) {
        if (other instanceof MyNavPoint) {
            return (navPoint == ((MyNavPoint) other).getNavPoint());
        }
        return false;
    }
    
    // The remaining NavPoint methods are not supported by this keeper.
	@Override
	public UnrealId getId() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Location getLocation() {
		// Code needing a position uses getNavPoint().getLocation(), as setArea does.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public Velocity getVelocity() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public boolean isVisible() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public UnrealId getItem() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public ItemType getItemClass() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isItemSpawned() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isDoorOpened() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public UnrealId getMover() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public Vector3d getLiftOffset() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isLiftJumpExit() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isNoDoubleJump() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public boolean isInvSpot() {
		// initItems calls isInvSpot on the wrapped point and on area members, not on this keeper.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isPlayerStart() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public int getTeamNumber() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isDomPoint() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public int getDomPointController() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isDoor() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isLiftCenter() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isLiftExit() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isAIMarker() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isJumpSpot() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isJumpPad() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isJumpDest() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isTeleporter() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public Rotation getRotation() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isRoamingSpot() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isSnipingSpot() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public Item getItemInstance() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Map<UnrealId, NavPointNeighbourLink> getOutgoingEdges() {
		// setArea and initEdges read the edge maps of the wrapped point instead.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Map<UnrealId, NavPointNeighbourLink> getIncomingEdges() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public String getPreferedWeapon() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public ILocalWorldObject getLocal() {
		throw new UnsupportedOperationException("Not supported yet."); 
	}

	public ISharedWorldObject getShared() {
		throw new UnsupportedOperationException("Not supported yet."); 
	}

	public IStaticWorldObject getStatic() {
		throw new UnsupportedOperationException("Not supported yet."); 
	}

}
