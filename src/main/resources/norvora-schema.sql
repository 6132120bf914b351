-- The module's tables: one per entity, one column per public field of its Dtls struct.
CREATE SEQUENCE IF NOT EXISTS norvoraKeySequence START WITH 1;

CREATE TABLE IF NOT EXISTS BusinessObjectAudit (
  businessObjectAuditID BIGINT PRIMARY KEY,
  action VARCHAR,
  actionBy VARCHAR,
  actionDate TIMESTAMP,
  changeSetBusinessObjectLinkID BIGINT
);

CREATE TABLE IF NOT EXISTS ChangeSet (
  changeSetID BIGINT PRIMARY KEY,
  changeSetName VARCHAR,
  creationDate TIMESTAMP,
  createdBy VARCHAR,
  releasedDate TIMESTAMP,
  releasedBy VARCHAR,
  deletionDate TIMESTAMP,
  deletedBy VARCHAR,
  status VARCHAR,
  associatedWith VARCHAR,
  comments VARCHAR,
  systemSource VARCHAR,
  remoteSystemName VARCHAR,
  remoteSystemURL VARCHAR,
  versionNo INT
);

CREATE TABLE IF NOT EXISTS ChangeSetApplyHistory (
  changeSetApplyHistoryID BIGINT PRIMARY KEY,
  appliedBy VARCHAR,
  appliedDate TIMESTAMP,
  remoteSystemName VARCHAR,
  changeSetID BIGINT
);

CREATE TABLE IF NOT EXISTS ChangeSetAudit (
  changeSetAuditID BIGINT PRIMARY KEY,
  systemSource VARCHAR,
  action VARCHAR,
  actionBy VARCHAR,
  actionDateTime TIMESTAMP,
  changeSetID BIGINT
);

CREATE TABLE IF NOT EXISTS ChangeSetBusinessObjectLink (
  changeSetBusinessObjectLinkID BIGINT PRIMARY KEY,
  action VARCHAR,
  addedBy VARCHAR,
  addedDate TIMESTAMP,
  businessObjectIdentifier VARCHAR,
  changeSetID BIGINT,
  versionNo INT
);

CREATE TABLE IF NOT EXISTS ChangeSetTransportHistory (
  changeSetTransportHistoryID BIGINT PRIMARY KEY,
  transportedBy VARCHAR,
  transportedDate TIMESTAMP,
  transportType VARCHAR,
  targetSystemName VARCHAR,
  changeSetID BIGINT,
  sourceSystemName VARCHAR
);

CREATE TABLE IF NOT EXISTS ReleasedChangeSet (
  releasedChangeSetID BIGINT PRIMARY KEY,
  changeSetID BIGINT,
  changeSetContents CLOB
);

CREATE TABLE IF NOT EXISTS TargetSystem (
  rootURL VARCHAR,
  createdBy VARCHAR,
  createdDate TIMESTAMP,
  status VARCHAR,
  systemID BIGINT PRIMARY KEY,
  systemName VARCHAR,
  versionNo INT
);

CREATE TABLE IF NOT EXISTS TargetSystemService (
  serviceID BIGINT PRIMARY KEY,
  systemID BIGINT,
  name VARCHAR,
  extensionURL VARCHAR,
  createdBy VARCHAR,
  createdDate TIMESTAMP,
  status VARCHAR,
  username VARCHAR,
  password VARCHAR,
  versionNo INT
);

CREATE TABLE IF NOT EXISTS WMCTMInstanceData (
  wmInstDataID BIGINT PRIMARY KEY,
  boIdentifier VARCHAR,
  boAction VARCHAR,
  boDocument CLOB
);
