// Stand-in for the bot framework's plan engine: the context of a bot's behaviour, with the bot's modules and the hooks the game
// server calls. One Navigation serves all the path fields, one BotBody the body's.
package cz.cuni.amis.pogamut.sposh.context;

import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.Weaponry;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.AgentInfo;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.Items;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.Players;
import cz.cuni.amis.pogamut.ut2004.agent.navigation.Navigation;
import cz.cuni.amis.pogamut.ut2004.bot.command.BotBody;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.BotKilled;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.ConfigChange;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.GameInfo;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.InitedMessage;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Self;

import java.util.Random;
import java.util.logging.Logger;

public abstract class UT2004Behaviour<T extends UT2004Bot> {

    protected final T bot;
    protected final Logger log, user;
    protected final Random random = new Random();
    protected final AgentInfo info;
    protected final Players players;
    protected final Weaponry weaponry;
    protected final Items items;
    protected final Navigation navigation, pathExecutor, pathPlanner, fwMap, aStar, navBuilder, navPoints;
    protected final BotBody senses, move, body, config, weaponPrefs;

    public UT2004Behaviour(String name, T bot) {
        this.bot = bot;
        bot.behaviour = this;
        log = bot.getLogger().getCategory(name);
        user = bot.getLogger().getCategory("user");
        info = new AgentInfo(bot);
        players = new Players(bot);
        weaponry = new Weaponry(bot);
        items = new Items(bot.server.getItems());
        navigation = pathExecutor = pathPlanner = fwMap = aStar = navBuilder = navPoints = new Navigation(bot);
        senses = move = body = config = weaponPrefs = new BotBody(bot);
    }

    public void initializeBehaviour(T bot) {
        prepareBehaviour(bot);
    }

    protected void prepareBehaviour(T bot) {
    }

    public void botInitialized(GameInfo info, ConfigChange config, InitedMessage init) {
    }

    public void botSpawned(GameInfo info, ConfigChange config, InitedMessage init, Self self) {
    }

    public void botKilled(BotKilled event) {
    }

    public void logicBeforePlan() {
    }

    public void logicAfterPlan() {
    }

    public UT2004Bot getAct() {
        return bot;
    }

    public AgentInfo getInfo() {
        return info;
    }

    public Players getPlayers() {
        return players;
    }

    public Weaponry getWeaponry() {
        return weaponry;
    }

    public Items getItems() {
        return items;
    }

    public BotBody getMove() {
        return move;
    }

    public BotBody getShoot() {
        return body;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public Logger getLog() {
        return log;
    }

    public BotBody getWeaponPrefs() {
        return weaponPrefs;
    }
}
