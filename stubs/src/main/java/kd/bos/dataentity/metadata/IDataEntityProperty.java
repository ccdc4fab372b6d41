// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {

    String getName();
}
