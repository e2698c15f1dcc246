-- Telugu songs: Telugu renderings of public-domain hymns, stored out of alphabetical order.
-- Build: sqlite3 src/main/assets/telugusongs.db < src/main/sql/telugusongs.sql
CREATE TABLE Songs (Title TEXT, Lyrics TEXT);
CREATE TABLE Songsbookmark (Title TEXT, Lyrics TEXT);
INSERT INTO Songs VALUES ('యేసు నన్ను ప్రేమించును', 'యేసు నన్ను ప్రేమించును
బైబిలు నాకు తెలుపును
చిన్నవారు ఆయనవారే
బలహీనులకాయన బలము

అవును యేసు ప్రేమించును
అవును యేసు ప్రేమించును
అవును యేసు ప్రేమించును
బైబిలు నాకు తెలుపును');
INSERT INTO Songs VALUES ('అద్భుత కృప', 'అద్భుత కృప ఎంత మధురము
నావంటి పాపిని రక్షించెను
తప్పిపోయిన నేను కనుగొనబడితిని
గ్రుడ్డివాడనైన నేను చూచుచున్నాను');
INSERT INTO Songs VALUES ('పరిశుద్ధుడు పరిశుద్ధుడు పరిశుద్ధుడు', 'పరిశుద్ధుడు పరిశుద్ధుడు పరిశుద్ధుడు సర్వశక్తుడా
ఉదయకాలమున మా పాట నీకే చేరును
పరిశుద్ధుడు పరిశుద్ధుడు కనికరము గల బలవంతుడా
ముగ్గురు వ్యక్తులలో ఏకదేవుడా');
