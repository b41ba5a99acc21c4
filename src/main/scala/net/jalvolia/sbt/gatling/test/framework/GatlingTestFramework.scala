/*
 * Plugs Gatling simulations into the scala-tools test interface. The framework offers two
 * fingerprints that match Simulation subclasses, either as classes or as Scala objects, and passes
 * each match to a runner. The runner instantiates the simulation, runs it with a timeout, logs the
 * outcome and reports success or failure to the event handler.
 */
package net.jalvolia.sbt.gatling.test.framework

import com.excilys.ebi.gatling.core.scenario.configuration.Simulation
import org.scalatools.testing._
import scala.concurrent._
import scala.util.Try

class GatlingFramework extends Framework {

  override def name() = "gatling"

  override def tests() = Array[Fingerprint](GatlingFingerprints.simulationClass, GatlingFingerprints.simulationModule)

  override def testRunner(testClassLoader: ClassLoader, loggers: Array[Logger]) =
    new TestInterfaceGatling(testClassLoader, loggers)

  // Results go to the "test.test.result.dir" system property, or "target/results" if it is unset
  new GatlingBootstrap(sys.props.get("test.test.result.dir").getOrElse("target/results"))
}

object GatlingFingerprints {
  val simulationClass = new GatlingSimulationFingerprint {
    def isModule = false
  }

  val simulationModule = new GatlingSimulationFingerprint {
    def isModule = true
  }
}

trait GatlingSimulationFingerprint extends TestFingerprint {
  def superClassName = classOf[Simulation].getName
}

class TestInterfaceGatling(loader: ClassLoader, loggers: Array[Logger]) extends Runner with AkkaDefaults {
  def run(name: String, fingerprint: TestFingerprint, handler: EventHandler, args: Array[String]) {
    // A Scala object compiles to a class whose name ends in $, and its static MODULE$ field holds
    // the singleton. A plain class needs a public no-argument constructor.
    val simulation = (if (fingerprint.isModule) loader.loadClass(name + "$").getField("MODULE$").get(null)
      else loader.loadClass(name).newInstance).asInstanceOf[Simulation]
    // Try catches both a thrown exception and an Await timeout, so either one becomes a Failure
    // event instead of escaping run.
    val outcome = Try(Await.result(Future(simulation())(s.dispatcher), defaultTimeOut.duration))
    loggers.foreach(_.info(name + ": " + outcome))
    handler.handle(new Event {
      def testName = name
      def description = name
      def result = if (outcome.isSuccess) Result.Success else Result.Failure
      def error = outcome.failed.getOrElse(null)
    })
  }
}
