package jp.co.jalralio.kinoshita.activity

/**
 * Holds the SeeThroughSetup that starts the see-through animation, whose activity and
 * profileDatas SeeThroughTarotAnimation reads.
 */
class SeeThroughStarter internal constructor(internal val starter: SeeThroughSetup)
