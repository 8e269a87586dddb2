// Stand-in for a pipeline stage config.
package app.pipeline

interface StageConfig
