/*
 * Holds the server parameters passed to the constructor for subclasses. It also offers argument
 * checks for algorithm names and cryptographic primitive sets, plus a case-insensitive set lookup.
 */
package app.crypto.policy;

import java.util.Set;

import org.bouncycastle.jsse.java.security.BCCryptoPrimitive;

/**
 * Base implementation class for sub-classes implementing a
 * cryptographic policy.
 */
public abstract class AbstractCryptoPolicy implements zg.a_2
{
    public final Object parameters;

    public AbstractCryptoPolicy(ah.a_2 serverParameters)
    {
        this.parameters = serverParameters;
    }

    /**
     * Throws an {@link IllegalArgumentException} if the algorithm name
     * is null or empty.
     */
    public void requireAlgorithmName(String algorithmName)
    {
        // Only null and "" fail; a name made of spaces, such as " ", passes.
        if (!(algorithmName != null && algorithmName.length() > 0))
            {
                throw new IllegalArgumentException("No algorithm name specified");
            }
    }

    public void requirePrimitives(Set<BCCryptoPrimitive> primitives)
    {
        if (!(primitives != null && !primitives.isEmpty()))
            {
                throw new IllegalArgumentException("No cryptographic primitive specified");
            }
    }

    public boolean containsIgnoreCase(Set<String> set, String value)
    {
        // Linear scan: a null value matches nothing and returns false, as does an empty set, while
        // a null set throws NullPointerException.
        for (String item : set)
            {
                if (item.equalsIgnoreCase(value))
                    {
                        return true;
                    }
            }

        return false;
    }
}
