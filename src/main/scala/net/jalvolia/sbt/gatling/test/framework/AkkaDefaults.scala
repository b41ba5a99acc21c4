/*
 * Gives mixers the Gatling actor system and an ask timeout as implicits, and sets Gatling's
 * results folder whenever a bootstrap is constructed.
 */
package net.jalvolia.sbt.gatling.test.framework

import com.excilys.ebi.gatling.core.action.system
import com.excilys.ebi.gatling.core.config.GatlingConfiguration._
import akka.actor.ActorSystem
import akka.pattern.AskSupport
import akka.util.Timeout
import scala.concurrent.duration._

trait AkkaDefaults extends AskSupport {
  implicit val s: ActorSystem = system
  /**
   * The configured actor timeout counts as seconds, so a value of 5 gives asks a five-second
   * timeout.
   */
  implicit val defaultTimeOut: Timeout = new Timeout(configuration.timeOut.actor seconds)
}

class GatlingBootstrap(resultsFolder: String) {
  // Each construction overwrites the shared configuration's results folder.
  configuration.resultsFolder = resultsFolder
}
