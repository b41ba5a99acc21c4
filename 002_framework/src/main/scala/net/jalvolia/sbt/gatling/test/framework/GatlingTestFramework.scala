package net.jalvolia.sbt.gatling.test.framework

import org.scalatools.testing.{ Logger, Fingerprint, Framework }

class GatlingFramework extends Framework {

  override def name() = "gatling"

  /**
   * Both fingerprints are returned so simulations are discovered whether declared as classes or as
   * Scala objects.
   */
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

  /**
   * True matches simulations written as Scala objects rather than classes.
   */
  val simulationModule = new GatlingSimulationFingerprint {
    def isModule = true
  }
}
