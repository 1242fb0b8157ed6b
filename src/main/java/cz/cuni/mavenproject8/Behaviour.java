/*
 * Drives a team bot through a SPOSH plan: methods marked SPOSHSense answer the plan's conditions,
 * and methods marked SPOSHAction move, shoot, collect items or coordinate with the mate. Sightings
 * go to other bots in the same JVM as SeePlayer events on COMM_CHANNEL; playerUpdated sends them
 * and iCanSeePlayer answers them. Positions and orders travel as global chat lines starting with
 * "STATUS:", which chatReceived hands to the Communicator and Memory. The bot named TeamBot1 is
 * the master and sends MOVETO with its own location, while the other bot replies, paths to that
 * spot and reports TARGET_REACHED when close. Memory, Communicator and Shooting are created at the
 * first spawn, so every sense or action that uses them depends on botSpawned having run.
 */
package cz.cuni.mavenproject8;

import communicator.Command;
import communicator.Communicator;
import communicator.SeePlayer;

import cz.cuni.amis.pogamut.base.agent.module.comm.PogamutJVMComm;
import cz.cuni.amis.pogamut.base.agent.navigation.IPathExecutorState;
import cz.cuni.amis.pogamut.base.communication.worldview.listener.annotation.EventListener;
import cz.cuni.amis.pogamut.base.communication.worldview.listener.annotation.ObjectClassEventListener;
import cz.cuni.amis.pogamut.base.communication.worldview.object.event.WorldObjectUpdatedEvent;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.sposh.SPOSHAction;
import cz.cuni.amis.pogamut.sposh.SPOSHSense;
import cz.cuni.amis.pogamut.sposh.context.UT2004Behaviour;
import cz.cuni.amis.pogamut.sposh.executor.ActionResult;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.agent.module.utils.TabooSet;
import cz.cuni.amis.pogamut.ut2004.agent.navigation.UT2004PathAutoFixer;
import cz.cuni.amis.pogamut.ut2004.agent.navigation.stuckdetector.UT2004DistanceStuckDetector;
import cz.cuni.amis.pogamut.ut2004.agent.navigation.stuckdetector.UT2004PositionStuckDetector;
import cz.cuni.amis.pogamut.ut2004.agent.navigation.stuckdetector.UT2004TimeStuckDetector;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.UT2004ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Rotate;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Stop;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.StopShooting;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.BotKilled;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.ConfigChange;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.GameInfo;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.GlobalChat;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.InitedMessage;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Item;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.ItemPickedUp;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Player;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Self;
import cz.cuni.amis.utils.IFilter;
import cz.cuni.amis.utils.collections.MyCollections;
import cz.cuni.amis.utils.flag.FlagListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import memory.Enums;
import memory.Memory;

import shooting.Shooting;

public class Behaviour extends UT2004Behaviour<UT2004Bot>
{

    /**
     * Items that failed to path or got stuck are kept here for a while; explore, pickItems and
     * runMedkits filter their candidates through it.
     */
    TabooSet<Item> unreachable = null;

    /**
     * Set by runMedkits so the path-state listener knows which health item to ban when navigation
     * fails; the listener clears it after banning.
     */
    Item runningToHealth;

    UT2004PathAutoFixer autoFixer;
    
    /**
     * The same channel number is used to register the bot and to send SeePlayer events, so only
     * bots on channel 1 hear each other.
     */
    protected static final int COMM_CHANNEL = 1;
    public Player targetPlayer = null;
    public Item item = null;
    public String preference = "weapons";
    private Memory mem = null;
    private Communicator comm = null;
    private Shooting shoo = null;
    public int pursueCount = 0;
    
    
    /**
     * Starts at Double.MAX_VALUE, so meetTogetherCondition reports the mates as apart until a
     * first fellow status arrives; meetTogatherA reuses the last value computed there.
     */
    protected double teamMateDist = Double.MAX_VALUE;
    /**
     * True only for the bot named exactly "TeamBot1"; it decides which side of the meeting
     * protocol this bot plays.
     */
    protected boolean master = false;
    protected String name = "";
    protected int antiStuck = 0;
    protected int pursueInteration = 0;
    protected double distanceTo = 0.0;
    /**
     * lowHealth fires when health is strictly below this value, e.g. 79 is low and 80 is not.
     */
    protected int lowHealthTrigger = 80;
    /**
     * Flipped on each dodge_to call and never read in the methods below.
     */
    protected boolean dodge_left = false;
    protected boolean runningTo = false;
    protected boolean shooting = false;
    protected boolean targetLocationReached = false;

    public Behaviour(String name, UT2004Bot bot)
    {
        super(name, bot);
        this.name = name;
        this.master = name.equals("TeamBot1");
        this.initializeBehaviour(bot);
    }

    protected void prepareBehaviour(UT2004Bot bot)
    {
        unreachable = new TabooSet<Item>(bot);

        // Weapons are ranked in the order they are added; the flag picks primary fire (true) or
        // secondary fire (false), so the minigun is the only one set to secondary.
        weaponPrefs.addGeneralPref(UT2004ItemType.LIGHTNING_GUN, true);
        weaponPrefs.addGeneralPref(UT2004ItemType.SHOCK_RIFLE, true);
        weaponPrefs.addGeneralPref(UT2004ItemType.MINIGUN, false);
        weaponPrefs.addGeneralPref(UT2004ItemType.FLAK_CANNON, true);
        weaponPrefs.addGeneralPref(UT2004ItemType.ROCKET_LAUNCHER, true);
        weaponPrefs.addGeneralPref(UT2004ItemType.LINK_GUN, true);
        weaponPrefs.addGeneralPref(UT2004ItemType.ASSAULT_RIFLE, true);
        weaponPrefs.addGeneralPref(UT2004ItemType.BIO_RIFLE, true);

        
    }

    @Override
    public void botInitialized(GameInfo info, ConfigChange config, InitedMessage init)
    {
        bot.getLogger().getCategory("SPOSH").setLevel(Level.ALL);

        // Any of these three detectors can move the path executor into the STUCK state that the
        // listener below reacts to.
        pathExecutor.addStuckDetector(new UT2004TimeStuckDetector(bot, 3000, 10000));
        pathExecutor.addStuckDetector(new UT2004PositionStuckDetector(bot));
        pathExecutor.addStuckDetector(new UT2004DistanceStuckDetector(bot));

        autoFixer = new UT2004PathAutoFixer(bot, pathExecutor, fwMap, aStar, navBuilder);

        pathExecutor.getState().addListener(new FlagListener<IPathExecutorState>()
        {

            @Override
            public void flagChanged(IPathExecutorState changedValue)
            {
                // Only a failed path computation or a stuck bot matters here; every other state
                // change is ignored.
                switch (changedValue.getState())
                {
                    case PATH_COMPUTATION_FAILED:
                    case STUCK:
                        // Nothing is banned when the bot was not heading to a health item from
                        // runMedkits.
                        if (runningToHealth != null)
                        {
                            // The item is banned with a timeout of 60 and the reference is
                            // cleared, so one failure is recorded only once.
                            unreachable.add(runningToHealth, 60);
                            runningToHealth = null;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void botSpawned(GameInfo gameInfo, ConfigChange config, InitedMessage init, Self self)
    {
        PogamutJVMComm.getInstance().getLog().setLevel(Level.FINE);

        // Registering at every spawn pairs with the unregister in botKilled, so a dead bot is off
        // the channel until it respawns.
        PogamutJVMComm.getInstance().registerAgent(bot, COMM_CHANNEL);

        // Memory reads the bot's location, so the team parts are made once the bot has spawned.
        if (mem == null)
        {
            // The null check builds these objects only once, so the memory of the mate's status
            // survives deaths and respawns.
            mem = new Memory(info);
            comm = new Communicator(body.getCommunication(), mem);
            shoo = new Shooting(weaponry, players, bot);
        }
    }

    public void botKilled(BotKilled event)
    {
        // Takes the bot off the JVM channel so it receives no SeePlayer events while dead.
        PogamutJVMComm.getInstance().unregisterAgent(bot);
    }

    @EventListener(eventClass = ItemPickedUp.class)
    public void itemPickedUpListener(ItemPickedUp event)
    {
        // Logging only; pickups do not change any state here.
        log.warning("PICKED UP: " + event.toString());
    }

    @ObjectClassEventListener(objectClass = Item.class, eventClass = WorldObjectUpdatedEvent.class)
    public void itemUpdated(WorldObjectUpdatedEvent<Item> itemEvent)
    {
        log.warning("UPDATED: " + itemEvent.getObject());
    }

    @EventListener(eventClass = GlobalChat.class)
    public void chatReceived(GlobalChat chat)
    {
        // Only the mate's status is passed on; other chat is no status.
        if (chat.getText().startsWith("STATUS:"))
        {
            // Status lines replace the fellow status in Memory, which meetTogetherCondition and
            // meetTogatherA then read.
            comm.receive(chat.getText());
        }
    }

    @ObjectClassEventListener(objectClass = Player.class, eventClass = WorldObjectUpdatedEvent.class)
    public void playerUpdated(WorldObjectUpdatedEvent<Player> playerEvent)
    {
        // A player coming into sight is told to the others, which answer in iCanSeePlayer.
        if (playerEvent.getObject().isVisible())
        {
            // Sends this bot's id together with the id of the player that just became visible.
            PogamutJVMComm.getInstance().sendToOthers(new SeePlayer(info.getId(), playerEvent.getObject().getId()), COMM_CHANNEL, bot);
        }
    }

    /**
     * Matches the name ignoring case; any unknown name falls back to WEAPON, e.g. "Health" gives
     * HEALTH and "food" gives WEAPON.
     */
    public ItemType.Category getItemCategory(String category)
    {
        ItemType.Category choosenCategory;
        if (category.toLowerCase().contentEquals("weapons"))
        {
            choosenCategory = ItemType.Category.WEAPON;
        } else if (category.toLowerCase().contentEquals("ammo"))
        {
            choosenCategory = ItemType.Category.AMMO;
        } else if (category.toLowerCase().contentEquals("health"))
        {
            choosenCategory = ItemType.Category.HEALTH;
        } else if (category.toLowerCase().contentEquals("armor"))
        {
            choosenCategory = ItemType.Category.ARMOR;
        } else
        {
            choosenCategory = ItemType.Category.WEAPON;
        }
        return choosenCategory;
    }
    
    
    @EventListener(eventClass = SeePlayer.class)
    public void iCanSeePlayer(SeePlayer event)
    {
        // Acts only when the id from getSeePlayerId is this bot. The id from getPlayerId is stored
        // as iAmSpotBy, and if that player is also visible, the bot greets in chat, sends its own
        // SeePlayer back and turns to face that player.
        if (event.getSeePlayerId().equals(info.getId()))
        {
            this.iAmSpotBy = event.getPlayerId();

            if (players.getVisiblePlayer(iAmSpotBy) != null)
            {
                body.getCommunication().sendGlobalTextMessage("Hi! I can see you too!");
                PogamutJVMComm.getInstance().sendToOthers(new SeePlayer(this.info.getId(), iAmSpotBy), COMM_CHANNEL, bot);
                move.turnTo(players.getPlayer(iAmSpotBy));
            }
        }
    }
    
    /**
     * Last player id reported in a SeePlayer event addressed to this bot; written only in
     * iCanSeePlayer.
     */
    protected UnrealId iAmSpotBy;

    /**
     * SENSES
     */
    @SPOSHSense
    public boolean isShooting()
    {
        return this.getInfo().isShooting();
    }

    @SPOSHSense
    public boolean isHitted()
    {
        return senses.isBeingDamaged();
    }
    
    @SPOSHSense
    public boolean isEnemy()
    {
        // With no target, any player counts as an enemy; a target whose name contains "TeamBot" is
        // treated as a teammate.
        if (targetPlayer != null)
        {
            return !targetPlayer.getName().contains("TeamBot");
        }
        return true;
    }
    
    @SPOSHSense
    public boolean seePlayer()
    {
        // Besides answering, this sense stores the nearest visible enemy in targetPlayer, which
        // improvedEngage and approachAndShoot use later.
        if (this.getPlayers().canSeeEnemies())
        {
            this.targetPlayer = this.getPlayers().getNearestVisibleEnemy();
            return true;
        } else
        {
            return false;
        }
    }
    
    @SPOSHSense
    public boolean hasLoaded()
    {
        return this.weaponry.hasLoadedWeapon();
    }
    
    @SPOSHSense
    public boolean nearestPlayer()
    {
        // Draws a fresh threshold on each call: nextFloat in [0,1) times 800, rounded, plus 200
        // gives 200 to 1000. With 0.5 the threshold is 600, and the sense is true only when the
        // enemy is farther than 600.
        int decentDistance = Math.round(random.nextFloat() * 800) + 200;

        Location nearestPlayer = this.getPlayers().getNearestVisibleEnemy().getLocation();
        Location agentLocation = this.getInfo().getLocation();

        return decentDistance < Location.getDistance(nearestPlayer, agentLocation);
    }
    
    @SPOSHSense
    public boolean hitWall()
    {
        log.info("hitWall() = " + senses.isColliding());
        return senses.isColliding();
    }
    
    @SPOSHSense
    public boolean lowHealth()
    {
        return info.getHealth() < lowHealthTrigger;
    }
    
    @SPOSHSense
    public boolean needCollect()
    {
        // True when the bot holds fewer than three weapons, e.g. two weapons give 2 - 2 = 0, which
        // is below 1.
        return (this.getWeaponry().getWeapons().size() - 2) < 1;
    }
    
    @SPOSHSense
    public boolean hittedA()
    {
        // Despite being a sense, this acts: it renames the bot with [EVADE], then either dodges
        // and jumps or rotates, and it always returns true.
        user.info("Decision is: EVADE");
        config.setName(this.name + "[EVADE]");
        // A fresh hit leads to a dodge and a jump; otherwise the bot only turns by a fixed
        // rotation amount.
        if (senses.isBeingDamagedOnce())
        {
            this.dodge_to(0);
            move.jump();
        } else
        {
            getAct().act(new Rotate().setAmount(319000));
        }
        return true;
    }
    
    @SPOSHSense
    public boolean meetTogetherCondition()
    {
        // The master measures full 3D distance and the other bot measures distance on the plane,
        // ignoring height; both use a limit of 250.
        if (this.master)
        {
            if(this.mem.getFellowStatus() != null)
                teamMateDist = bot.getLocation().getDistance(mem.getFellowStatus().getLoc());
            
            if (teamMateDist > 250)
            {
                return true;
            } else
            {
                return false;
            }
        } else
        {
            if (this.mem.getFellowStatus() != null)
                teamMateDist = Location.getDistancePlane(bot.getLocation(), mem.getFellowStatus().getLoc());
            
            if (teamMateDist > 250)
            {
                return true;
            } else
            {
                // The follower halts as soon as it is within 250, so it stops beside the master
                // instead of running past.
                move.stopMovement();
                return false;
            }
        }
    }

    @SPOSHSense
    public boolean fail()
    {
        // Constant senses for plan branches that should always fail or always succeed.
        log.info("fail() = false");
        return false;
    }

    @SPOSHSense
    public boolean succeed()
    {
        log.info("succeed() = true");

        return true;
    }
    
    /**
     * COMPETENCES
     */
    @SPOSHAction
    protected boolean improvedEngage()
    {
        log.info("improvedEngage()");

        user.info("Decision is: ENGAGE");
        this.config.setName(this.name + "[ENGAGE]");
        if (this.targetPlayer == null || !this.targetPlayer.isVisible())
        {
            this.targetPlayer = this.players.getNearestVisibleEnemy();
            if (this.targetPlayer == null)
            {
                return false;
            }
        }
        // Firing is stopped first, so shoo.startShooting below decides afresh whether the bot
        // shoots at this target.
        if (info.isShooting())
        {
            this.getAct().act(new StopShooting());
        }
        this.runningTo = false;
        // Switches weapon when the held gun's primary ammo is empty but another loaded weapon
        // exists.
        if (this.weaponry.getCurrentPrimaryAmmo() == 0 && this.weaponry.hasLoadedWeapon())
        {
            this.shoo.changeToBetterWeapon(this.weaponry.getLoadedWeapons());
        }
        if (this.targetPlayer != null)
        {
            this.distanceTo = this.info.getLocation().getDistance(this.targetPlayer.getLocation());
            this.shooting = this.shoo.startShooting(this.targetPlayer);
        }
        
        // The bot holds position when it is shooting and the target is within a random range of
        // 300 to 900; with a draw of 0.5 the limit is 600, so at distance 500 it stands and at 800
        // it chases. runningTo is cleared above, so the chase branch computes a new path on each
        // call.
        if (this.targetPlayer.isVisible() && this.shooting && !(Math.round(random.nextFloat() * 600) + 300 < this.distanceTo))
        {
            this.runningTo = false;
            this.pathExecutor.stop();
            this.getAct().act(new Stop());
        } else if (!this.runningTo)
        {
            this.pathExecutor.followPath(this.pathPlanner.computePath(this.bot, this.targetPlayer));
            this.runningTo = true;
        }
        return true;
    }
    
    @SPOSHAction
    public boolean meetTogatherA()
    {
        // Each call sends a fresh status, so the order and position the mate sees stay current.
        log.info("meetTogatherA()");
        //If I am team master
        if(this.master)
        {
            //Send following command to my fellow bot
            comm.send(new Command(Enums.Commands.MOVETO, bot.getLocation()));
            return true;
        }
        else
        {
            //Send accept 
            if(mem.getFellowStatus() != null && mem.getFellowStatus().getLastCommand().getCmd()!= null &&
            mem.getFellowStatus().getLastCommand().getCmd() == Enums.Commands.MOVETO )
            {
                // Accepts the order with this bot's own location attached.
                comm.send(new Command(Enums.Commands.AFFIRMATIVE, bot.getLocation()));
                //If I have not reported TARGET_REACHED yet - move to the fellow's target
                if(mem.getMyStatus().getLastCommand().getCmd() != Enums.Commands.TARGET_REACHED)
                {
                    user.info("Decision is: MEET_TOGATHER");
                    config.setName(this.name + "[MEET]");
                    // Paths from here to the target location carried in the mate's MOVETO order.
                    pathExecutor.followPath(pathPlanner.computePath(bot.getLocation(), mem.getFellowStatus().getLastCommand().getTargetLoc()));
                }
                // Uses the distance last computed in meetTogetherCondition, not a fresh
                // measurement.
                if(teamMateDist < 700)
                {
                    comm.send(new Command(Enums.Commands.TARGET_REACHED, bot.getLocation()));
                }
            }
        }
        return true;
    }

    @SPOSHAction
    public boolean dodge_to(double y_deviation)
    {
        log.info("dodge_to()");
        // Only flips the side flag; no movement is issued here.
        this.dodge_left = !this.dodge_left;
        return true;
    }
    
    @SPOSHAction
    public ActionResult stateHit()
    {
        // deactivate navigation
        log.info("stateHit()");
        // Navigation is stopped first so it does not override the small turn.
        if (navigation.isNavigating())
        {
            navigation.stopNavigation();
        }
        // turn slightly
        getMove().turnHorizontal(5);
        return ActionResult.RUNNING_ONCE;
    }

    /**
     * Starts shooting at the nearest visible enemy.
     *
     * @return RUNNING if an enemy is visible, RUNNING_ONCE otherwise.
     */
    @SPOSHAction
    public ActionResult startShooting()
    {
        log.info("startShooting()");
        // Picks the nearest of the visible enemies and remembers it as the target for the other
        // actions.
        targetPlayer = players.getNearestVisiblePlayer(players.getVisibleEnemies().values());

        if (targetPlayer != null)
        {
            getShoot().shoot(getWeaponPrefs(), targetPlayer);
            // Focus keeps the bot facing the target while navigation moves it.
            getNavigation().setFocus(targetPlayer);
            return ActionResult.RUNNING;
        } else
        {
            getLog().warning("Warning! startShooting : run() - enemy == null !");
            return ActionResult.RUNNING_ONCE;
        }
    }
    
    @SPOSHAction
    public ActionResult stopShooting()
    {
        log.info("stopShooting()");
        getShoot().stopShooting();
        return ActionResult.RUNNING_ONCE;
    }
    
    @SPOSHAction
    public ActionResult moveToEnemy()
    {
        log.info("moveToEnemy()");



        Player nearestPlayer = getPlayers().getNearestVisibleEnemy();
        if (nearestPlayer != null)
        {
            getNavigation().navigate(nearestPlayer);
            return ActionResult.RUNNING;
        } else
        {
            getLog().warning("Warning! moveToEnemey : enemy == null !");
            // Losing sight of every enemy also drops the stored target.
            this.targetPlayer = null;
            return ActionResult.RUNNING_ONCE;
        }
        
        
        

        
    }
    
    @SPOSHAction
    public ActionResult wander()
    {
        log.info("wander()");
        // Wandering drops the target, the fire and the focus, so no combat state carries over.
        this.targetPlayer = null;
        getShoot().stopShooting();
        getNavigation().setFocus(null);
        log.info("wander");


        // A route already in progress continues; a new random navpoint is chosen only once the bot
        // is idle.
        if (navigation.isNavigating())
        {
            return ActionResult.RUNNING;
        }
        getNavigation().navigate(navPoints.getRandomNavPoint());
        return ActionResult.FINISHED;
    }
    
    @SPOSHAction
    public ActionResult explore()
    {
        log.info("explore()");
        // If the bot is already picking up an item, keep moving

        if (navigation.isNavigatingToItem())
        {
            return ActionResult.FINISHED;
        }
        // Find the preferred items
        List<Item> interesting = new ArrayList<Item>();
        // Select weapons that I do not have
        for (ItemType itemType : ItemType.Category.WEAPON.getTypes())
        {
            // Only weapons the bot has no loaded copy of are considered, plus all armor, the
            // damage pack and health packs below full health.
            if (!weaponry.hasLoadedWeapon(itemType))
            {
                interesting.addAll(items.getSpawnedItems(itemType).values());
            }
        }
        // Select armors
        for (ItemType itemType : ItemType.Category.ARMOR.getTypes())
        {
            interesting.addAll(items.getSpawnedItems(itemType).values());
        }
        // Select damage amplifier
        interesting.addAll(items.getSpawnedItems(UT2004ItemType.U_DAMAGE_PACK).values());
        // Select healthpacks if needed
        if (info.getHealth() < 100)
        {
            interesting.addAll(items.getSpawnedItems(UT2004ItemType.HEALTH_PACK).values());
        }
        
        // Banned items are removed before the random choice, so a null result means no allowed
        // candidate is left.
        Item item = MyCollections.getRandom(unreachable.filter(interesting));
        if (item == null)
        {
            log.warning("NO ITEM TO RUN FOR!");
            if (navigation.isNavigating())
            {
                return ActionResult.FINISHED;
            }
            bot.getBotName().setInfo("RANDOM NAV");
            navigation.navigate(navPoints.getRandomNavPoint());

        } else
        {
            this.item = item;
            log.info("Running for: " + item.getType().getName());
            bot.getBotName().setInfo("ITEM: " + item.getType().getName());
            navigation.navigate(item);
        }
        return ActionResult.RUNNING;
    }
    
    @SPOSHAction
    public ActionResult approachAndShoot()
    {
        log.info("approachAndShoot()");
        if (targetPlayer != null)
        {
            getShoot().shoot(getWeaponPrefs(), targetPlayer);
            getNavigation().navigate(targetPlayer);
            getNavigation().setFocus(targetPlayer);
            return ActionResult.RUNNING;
        } else
        {
            getLog().warning("Warning!  ApproachAndShootSensedPlayer : run() - ctx.targetEnemyPlayer == null !");
            return ActionResult.RUNNING_ONCE;
        }
    }
    /**
     * Tries three sources in turn: spawned, pickable items of the category; any known item of the
     * category; then any item at all, which skips the taboo filter. The action keeps returning
     * RUNNING while navigation is active and re-issues navigate while the bot is not yet at the
     * item.
     */
    public ActionResult pickItems(String category)
    {
        log.info("pickItems()");
        //Choose category of item we pick up
        ItemType.Category choosenCategory = getItemCategory(category);
        Collection<Item> myItemsCollection = unreachable.filter(getItems().getSpawnedItems(choosenCategory).values());
        item = MyCollections.getRandomFiltered(myItemsCollection, new IFilter<Item>()
        {

            @Override
            public boolean isAccepted(Item object)
            {
                return getItems().isPickable(object);
            }
        });

        if (item != null)
        {
            
            getNavigation().navigate(item);
            
        } else
        {
            
            getLog().warning("PickItems:init() - Could not find suitable item of category. ctx.targetItem == null. We will get random item of category!");
            item = MyCollections.getRandom(unreachable.filter(getItems().getAllItems(choosenCategory).values()));
            if (item != null)
            {
                
                getNavigation().navigate(item);
            } else
            {
                
                getLog().warning("PickItems:init() - Could not find suitable RANDOM item of category. ctx.targetItem == null. We will get random item!");
                item = MyCollections.getRandom(getItems().getAllItems().values());
                getNavigation().navigate(item);
            }
        }
        if(item != null)
        {
        
            if (this.getNavigation().isNavigating() && !this.getInfo().atLocation(item))
            {
                this.getNavigation().navigate(item);
                return ActionResult.RUNNING;
            }
            
            if (this.getNavigation().isNavigating())
            {
                return ActionResult.RUNNING;
            }
        }
        
        return ActionResult.RUNNING_ONCE;
    }
    
    @SPOSHAction
    public ActionResult pickWeapon()
    {
        log.info("pickWeapon()");
        return pickItems("weapons");
    }
    
    @SPOSHAction
    public ActionResult pickHealth()
    {
        log.info("pickHealth()");
        return pickItems("health");
    }
    
    @SPOSHAction
    public ActionResult doNothing()
    {

        log.info("doNothing()");
        try
        {
            // A short pause for plan steps with nothing to do; on interrupt the flag is restored
            // so callers can still see it.
            Thread.sleep(50);
        } catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        return ActionResult.FINISHED;
    }
    @SPOSHAction
    public ActionResult runMedkits()
    {
        
        log.info("runMedkits()");
        // Chooses the spawned, non-banned health item nearest by the precomputed path map from the
        // bot's nearest navpoint, and stores it for the listener that bans it on failure.
        Item item = runningToHealth = fwMap.getNearestItem(
                                        unreachable.filter(items.getSpawnedItems(ItemType.Category.HEALTH).values()), 
                                        info.getNearestNavPoint());
        
        // With no health item left, navigation is stopped and the action fails so the plan can
        // pick another branch.
        if (item == null)
        {
            log.severe("No known spawned pickup!");
            
            navigation.stopNavigation();
            return ActionResult.FAILED;
        }
        log.warning("GOING FOR ITEM: " + item);
        log.warning("ITEM VISIBLE:   " + item.isVisible());
        
        navigation.navigate(item);
        return ActionResult.RUNNING;
        
    }
    
    @SPOSHAction
    public ActionResult jump()
    {
        
        log.info("jump()");
        move.jump();
        return ActionResult.RUNNING_ONCE;
        
    }

    @Override
    public void logicBeforePlan()
    {
        log.info("--- LOGIC ITERATION ---");
        // The status sent to the mate carries where the bot is now.
        mem.getMyStatus().setLoc(info.getLocation());
    }

    @Override
    public void logicAfterPlan()
    {
        log.info("/// LOGIC END ///");
    }
    
   
}
