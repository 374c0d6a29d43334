/*
 * Builds a schema once, when the class loads, and hands out its message type descriptors and their
 * accessor tables through static getters. The static initializer decodes the schema parts and
 * passes them to SchemaFile.buildFrom with no dependencies. It then reads the registry back
 * through getBootstrap and resolves eighteen top-level types by position, plus three nested ones.
 * setBootstrap is the one shown place that writes that registry, so it must have run before
 * buildFrom returns. Every other member reads a field that the initializer fills.
 */
package com.wf.schema;

public final class SlotTables {
    /**
     * Descriptor fields are final and set exactly once in the static initializer; the
     * AccessorTable fields are not final, but the shown code assigns them only there, right after
     * their descriptor.
     */
    private static final TypeDescriptor markerDescriptor;
    private static AccessorTable markerElement;

    /**
     * Written only by setBootstrap and read by getBootstrap, including by the static initializer
     * while it is still running.
     */
    private static SchemaFile bootstrapRegistry;

    private static final TypeDescriptor tableDescriptor;
    private static AccessorTable tableElement;

    private static final TypeDescriptor alphaDescriptor;
    private static AccessorTable alphaElement;
    private static final TypeDescriptor betaDescriptor;
    private static AccessorTable betaElement;
    private static final TypeDescriptor gammaDescriptor;
    private static AccessorTable gammaElement;
    private static final TypeDescriptor deltaDescriptor;
    private static AccessorTable deltaElement;
    private static final TypeDescriptor epsilonDescriptor;
    private static AccessorTable epsilonElement;
    private static final TypeDescriptor zetaDescriptor;
    private static AccessorTable zetaElement;
    private static final TypeDescriptor etaDescriptor;
    private static AccessorTable etaElement;
    private static final TypeDescriptor thetaDescriptor;
    private static AccessorTable thetaElement;
    private static final TypeDescriptor iotaDescriptor;
    private static AccessorTable iotaElement;
    private static final TypeDescriptor kappaDescriptor;
    private static AccessorTable kappaElement;
    private static final TypeDescriptor lambdaDescriptor;
    private static AccessorTable lambdaElement;
    private static final TypeDescriptor muDescriptor;
    private static AccessorTable muElement;
    private static final TypeDescriptor nuDescriptor;
    private static AccessorTable nuElement;
    private static final TypeDescriptor xiDescriptor;
    private static AccessorTable xiElement;
    private static final TypeDescriptor omicronDescriptor;
    private static AccessorTable omicronElement;
    private static final TypeDescriptor piDescriptor;
    private static AccessorTable piElement;
    private static final TypeDescriptor rhoDescriptor;
    private static AccessorTable rhoElement;
    private static final TypeDescriptor sigmaDescriptor;
    private static AccessorTable sigmaElement;
    private static final TypeDescriptor upsilonDescriptor;
    private static AccessorTable upsilonElement;

    /**
     * No instances are made; all state is static and lives in the class.
     */
    private SlotTables() {
    }

    /**
     * The name does not match the field: this returns rhoDescriptor, the first type nested in the
     * top-level type at position 16, and no getter named after rho exposes that descriptor.
     */
    public static TypeDescriptor getSlotMarker() {
        return rhoDescriptor;
    }

    /**
     * Returns iotaElement, the twelve-entry table for the top-level type at position 9.
     */
    public static AccessorTable getSlotTable() {
        return iotaElement;
    }

    /**
     * Returns tableElement, the table for the type at position 1, not alphaElement, which
     * getAlphaElement returns.
     */
    public static AccessorTable getSlotAlpha() {
        return tableElement;
    }

    /**
     * Returns its argument unchanged so the call can be used inline; a later call replaces what
     * getBootstrap returns, but descriptors the initializer already resolved keep pointing into
     * the earlier registry.
     */
    public static SchemaFile setBootstrap(final SchemaFile bootstrap) {
        bootstrapRegistry = bootstrap;
        return bootstrap;
    }

    /**
     * Returns sigmaDescriptor, the last top-level type, at position 17.
     */
    public static TypeDescriptor getSlotBeta() {
        return sigmaDescriptor;
    }

    /**
     * Returns upsilonElement, the table for the type nested first inside sigma; getSlotDelta
     * returns the matching descriptor.
     */
    public static AccessorTable getSlotGamma() {
        return upsilonElement;
    }

    public static TypeDescriptor getSlotDelta() {
        return upsilonDescriptor;
    }

    /**
     * Returns gammaElement, the table for the top-level type at position 3.
     */
    public static AccessorTable getSlotEpsilon() {
        return gammaElement;
    }

    /**
     * Returns kappaElement, the table for the top-level type at position 10.
     */
    public static AccessorTable getSlotZeta() {
        return kappaElement;
    }

    public static AccessorTable getAlphaElement() {
        return alphaElement;
    }

    public static TypeDescriptor getTableDescriptor() {
        return tableDescriptor;
    }

    public static AccessorTable getXiElement() {
        return xiElement;
    }

    public static TypeDescriptor getThetaDescriptor() {
        return thetaDescriptor;
    }

    public static AccessorTable getZetaElement() {
        return zetaElement;
    }

    public static TypeDescriptor getGammaDescriptor() {
        return gammaDescriptor;
    }

    public static TypeDescriptor getIotaDescriptor() {
        return iotaDescriptor;
    }

    public static TypeDescriptor getLambdaDescriptor() {
        return lambdaDescriptor;
    }

    public static TypeDescriptor getEpsilonDescriptor() {
        return epsilonDescriptor;
    }

    public static TypeDescriptor getZetaDescriptor() {
        return zetaDescriptor;
    }

    public static TypeDescriptor getBetaDescriptor() {
        return betaDescriptor;
    }

    public static TypeDescriptor getDeltaDescriptor() {
        return deltaDescriptor;
    }

    public static AccessorTable getMuElement() {
        return muElement;
    }

    public static AccessorTable getRhoElement() {
        return rhoElement;
    }

    public static AccessorTable getSigmaElement() {
        return sigmaElement;
    }

    public static AccessorTable getNuElement() {
        return nuElement;
    }

    public static TypeDescriptor getEtaDescriptor() {
        return etaDescriptor;
    }

    public static AccessorTable getOmicronElement() {
        return omicronElement;
    }

    public static TypeDescriptor getPiDescriptor() {
        return piDescriptor;
    }

    public static TypeDescriptor getNuDescriptor() {
        return nuDescriptor;
    }

    public static AccessorTable getLambdaElement() {
        return lambdaElement;
    }

    public static AccessorTable getThetaElement() {
        return thetaElement;
    }

    public static AccessorTable getEpsilonElement() {
        return epsilonElement;
    }

    public static AccessorTable getEtaElement() {
        return etaElement;
    }

    public static AccessorTable getMarkerElement() {
        return markerElement;
    }

    public static TypeDescriptor getOmicronDescriptor() {
        return omicronDescriptor;
    }

    public static AccessorTable getPiElement() {
        return piElement;
    }

    public static TypeDescriptor getAlphaDescriptor() {
        return alphaDescriptor;
    }

    public static AccessorTable getBetaElement() {
        return betaElement;
    }

    public static AccessorTable getDeltaElement() {
        return deltaElement;
    }

    public static TypeDescriptor getMarkerDescriptor() {
        return markerDescriptor;
    }

    public static TypeDescriptor getXiDescriptor() {
        return xiDescriptor;
    }

    public static TypeDescriptor getKappaDescriptor() {
        return kappaDescriptor;
    }

    public static TypeDescriptor getMuDescriptor() {
        return muDescriptor;
    }

    // Nothing to register.
    public static void setSlotNotice(final ExtensionCatalog notice) {
    }

    /**
     * Returns null until setBootstrap has run. Calling any getter first triggers class
     * initialization, so callers outside the initializer see the registry that the build left
     * there.
     */
    public static SchemaFile getBootstrap() {
        return bootstrapRegistry;
    }

    // Builds the schema from its encoded parts, then resolves each message type and its accessor table.
    static {
        // Twelve decoded parts, alternating between the two decoders, handed to buildFrom in this
        // order.
        String[] descriptorData = {
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode("")};
        // Handed to buildFrom together with the parts; the registry is read back only through
        // getBootstrap, not taken from the result of buildFrom.
        final SchemaAssigner assigner = new SchemaAssigner();
        // The empty array means this schema depends on no other SchemaFile. The return value is
        // ignored, so the next line works only if bootstrapRegistry is non-null by now; otherwise
        // getBootstrap yields null, the initializer throws, and the class fails to initialize.
        SchemaFile.buildFrom(descriptorData, new SchemaFile[0], assigner);
        // Types are fetched by position, so each index must match the declaration order in the
        // built schema. An index past the end throws during initialization.
        markerDescriptor = getBootstrap().getMessageTypes().get(0);
        // Each AccessorTable pairs a descriptor with an array of decoded strings whose length
        // differs by type: one entry here, eleven for the table at position 1.
        markerElement = new AccessorTable(markerDescriptor, new String[] {StringDecoder.decode("")});
        tableDescriptor = getBootstrap().getMessageTypes().get(1);
        tableElement = new AccessorTable(tableDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        // Alpha must be assigned before beta, because beta is resolved from alpha's nested types.
        alphaDescriptor = getBootstrap().getMessageTypes().get(2);
        alphaElement = new AccessorTable(alphaDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        // Beta is the first type nested in alpha, not a top-level entry, so the top-level index
        // goes on to 3 for gamma rather than skipping a slot.
        betaDescriptor = alphaDescriptor.getNestedTypes().get(0);
        betaElement = new AccessorTable(betaDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        // Gamma's table is exposed both as getGammaElement and as getSlotEpsilon.
        gammaDescriptor = getBootstrap().getMessageTypes().get(3);
        gammaElement = new AccessorTable(gammaDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        deltaDescriptor = getBootstrap().getMessageTypes().get(4);
        // A single-entry table, like marker's and sigma's.
        deltaElement = new AccessorTable(deltaDescriptor, new String[] {TextDecoder.decode("")});
        epsilonDescriptor = getBootstrap().getMessageTypes().get(5);
        epsilonElement = new AccessorTable(epsilonDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        zetaDescriptor = getBootstrap().getMessageTypes().get(6);
        zetaElement = new AccessorTable(zetaDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        etaDescriptor = getBootstrap().getMessageTypes().get(7);
        etaElement = new AccessorTable(etaDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        thetaDescriptor = getBootstrap().getMessageTypes().get(8);
        thetaElement = new AccessorTable(thetaDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        // Iota's twelve-entry table is exposed both as getIotaElement and as getSlotTable.
        iotaDescriptor = getBootstrap().getMessageTypes().get(9);
        iotaElement = new AccessorTable(iotaDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        // Kappa's table is exposed both as getKappaElement and as getSlotZeta.
        kappaDescriptor = getBootstrap().getMessageTypes().get(10);
        kappaElement = new AccessorTable(kappaDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        lambdaDescriptor = getBootstrap().getMessageTypes().get(11);
        lambdaElement = new AccessorTable(lambdaDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        muDescriptor = getBootstrap().getMessageTypes().get(12);
        muElement = new AccessorTable(muDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        nuDescriptor = getBootstrap().getMessageTypes().get(13);
        nuElement = new AccessorTable(nuDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        xiDescriptor = getBootstrap().getMessageTypes().get(14);
        xiElement = new AccessorTable(xiDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        omicronDescriptor = getBootstrap().getMessageTypes().get(15);
        omicronElement = new AccessorTable(omicronDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode("")});
        piDescriptor = getBootstrap().getMessageTypes().get(16);
        piElement = new AccessorTable(piDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        // Rho is the first type nested in pi, so it can only be read after piDescriptor is set. It
        // is reachable only through getSlotMarker and getRhoElement.
        rhoDescriptor = piDescriptor.getNestedTypes().get(0);
        rhoElement = new AccessorTable(rhoDescriptor, new String[] {
            StringDecoder.decode(""),
            TextDecoder.decode("")});
        // Sigma, at position 17, is the last top-level type taken, so the built schema must
        // declare at least eighteen top-level types.
        sigmaDescriptor = getBootstrap().getMessageTypes().get(17);
        // A one-entry table, exposed through getSigmaElement, while getSlotBeta hands out
        // sigmaDescriptor itself.
        sigmaElement = new AccessorTable(sigmaDescriptor, new String[] {StringDecoder.decode("")});
        // Upsilon is the first type nested in sigma; its descriptor and table are exposed only as
        // getSlotDelta and getSlotGamma.
        upsilonDescriptor = sigmaDescriptor.getNestedTypes().get(0);
        upsilonElement = new AccessorTable(upsilonDescriptor, new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode(""),
            TextDecoder.decode(""),
            StringDecoder.decode("")});
    }
}
